/*
 * Holds a process-wide list of truth questions parsed from a JSON asset on a background thread.
 * The list is empty until init's task finishes, and it is then replaced whole by the parsed
 * result.
 */
package com.lannetro.soundscape.Im;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.lannetro.soundscape.utils.GsonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChatTruthManager {

    private final static String PATH = "truth_question.json";
    private List<TruthQuestionEntity> truthQuestionEntities = new ArrayList<>();

    private ChatTruthManager() {
    }

    /**
     * Lazy-holder singleton: the instance is created when getInstance first touches this class.
     */
    static class Holder {
        static ChatTruthManager chatTruthManager = new ChatTruthManager();
    }

    public static ChatTruthManager getInstance() {
        return Holder.chatTruthManager;
    }

    public void init(Context context) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(()->{
            String json = GsonHelper.loadJSONFromAsset(context, PATH);
            // An empty or missing asset leaves the current list in place.
            if(TextUtils.isEmpty(json)) return;
            truthQuestionEntities = GsonUtils.fromJson(json, new TypeToken<List<TruthQuestionEntity>>() {}.getType());
            LogUtils.d("ChatTruthManager", "初始化成功：" + truthQuestionEntities.size());
        });
        // Shutting down after submitting lets the one queued task finish, and then the thread
        // ends.
        executor.shutdown();
    }


}
