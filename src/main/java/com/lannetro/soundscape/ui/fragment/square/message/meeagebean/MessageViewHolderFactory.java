/*
 * Builds the RecyclerView holder for a message row from its view type. Type -99 gets a
 * MessageHeaderHolder on the loading layout, and the two tip bean types get their own holders on
 * an empty layout. Any other type is looked up in TUIChatService's registry and built by
 * reflection, falling back to a TextMessageHolder on the standard content layout. Except for -99,
 * each holder receives the adapter before it is returned.
 */
package com.lannetro.soundscape.ui.fragment.square.message.meeagebean;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lannetro.soundscape.R;
import com.lannetro.soundscape.ui.fragment.square.message.CustomTipMessageHolder;
import com.lannetro.soundscape.ui.fragment.square.message.ICommonMessageAdapter;
import com.lannetro.soundscape.ui.fragment.square.message.MessageBaseHolder;
import com.lannetro.soundscape.utils.TUIChatService;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class MessageViewHolderFactory {
    public static RecyclerView.ViewHolder getInstance(ViewGroup parent, ICommonMessageAdapter adapter, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Inflates with the application context from TUIChatService, not the parent's context.
        LayoutInflater inflater = LayoutInflater.from(TUIChatService.getAppContext());
        if (viewType == -99) {
            View view = inflater.inflate(R.layout.loading_progress_bar, parent, false);
            // Returns before setAdapter, so this holder never receives the adapter.
            return new MessageHeaderHolder(view);
        }
        // The content layout is kept for registry-built holders and the TextMessageHolder
        // fallback, and the tip branches replace it.
        View view = inflater.inflate(R.layout.message_adapter_item_content, parent, false);
        if(viewType == TUIChatService.getInstance().getViewType(TipsMessageBean.class)) {
            view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
            holder = new TipsMessageHolder(view);
        } else if(viewType == TUIChatService.getInstance().getViewType(CustomTipMessageBean.class)) {
            view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
            holder = new CustomTipMessageHolder(view);
        }else {
            holder = getViewHolder(view, viewType);
        }

        if(holder == null) {
            holder = new TextMessageHolder(view);
        }
        ((MessageBaseHolder)holder).setAdapter(adapter);
        return holder;
    }

    private static RecyclerView.ViewHolder getViewHolder(View itemView, int viewType){
        RecyclerView.ViewHolder holder = null;

        Class viewHolderClass = TUIChatService.getInstance().getMessageViewHolderClass(viewType);
        if(viewHolderClass != null) {
            try {
                // The registered class needs a public one-View constructor; otherwise, or if
                // construction fails, the exception is printed and null returned.
                Constructor constructor = viewHolderClass.getConstructor(View.class);
                holder = (RecyclerView.ViewHolder) constructor.newInstance(itemView);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return holder;
    }


}
