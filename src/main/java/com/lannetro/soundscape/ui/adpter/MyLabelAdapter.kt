/*
 * Shows label groups, each a titled LabelsView of selectable tags, and treats each label's
 * isSelected flag as the source of truth. convert rebuilds the group's selectsList from those
 * flags; the click listener then toggles the flag and selectsList together and redraws the
 * selection and the title count. selectLabelCount and selectLabelIds read the flags across all
 * groups, so the limit of 10 applies to the whole adapter, not to each group.
 * setOnLabelSelectChangeListener must be called before any item is bound, because convert reads
 * the lateinit field.
 */
package com.lannetro.soundscape.ui.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.donkingliang.labels.LabelsView
import com.lannetro.soundscape.R
import com.lannetro.soundscape.data.entity.LabelListBean
import com.lannetro.soundscape.data.entity.NewLabelListBean
import com.lannetro.soundscape.databinding.VvUserAdapterItemMyLabelBinding
import com.lannetro.soundscape.dialog.ToastUtil

class MyLabelAdapter :
    BaseQuickAdapter<NewLabelListBean, MyLabelAdapter.MyLabelViewHolder>(R.layout.vv_user_adapter_item_my_label) {

    private lateinit var mOnLabelSelectChangeListener: LabelsView.OnLabelSelectChangeListener

    fun setOnLabelSelectChangeListener(onLabelSelectChangeListener: LabelsView.OnLabelSelectChangeListener) {
        mOnLabelSelectChangeListener = onLabelSelectChangeListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyLabelViewHolder {
        return MyLabelViewHolder(VvUserAdapterItemMyLabelBinding.inflate(LayoutInflater.from(parent.context),parent,false).root)
    }

    override fun convert(viewHolder: MyLabelViewHolder, item: NewLabelListBean) {
        // Clearing before refilling stops indices from an earlier bind of the same item from
        // piling up.
        item.selectsList.clear()
        item.list.forEachIndexed { index, dataBean ->
            if (dataBean.isSelected) {
                item.selectsList.add(index)
            }
        }

        val binding = viewHolder.binding
        var labelName = item.title
        // A title longer than two characters is cut to its first two. It is then shown as
        // name(selected/total), for example name(3/12).
        if (labelName.length > 2) {
            labelName = labelName.substring(0, 2)
        }
        binding.tvLabelTitle.text = labelName + "(" + item.selectsList.size + "/" + item.list.size + ")"
        // Chooses the icon by the full, untrimmed title. An unmatched title falls back to the same
        // icon as the fourth case.
        when (item.title) {
            "情感状态" -> {
                binding.ivLabelTitle.setImageResource(R.mipmap.ic_label_type_1)
            }
            "兴趣爱好" -> {
                binding.ivLabelTitle.setImageResource(R.mipmap.ic_label_type_2)
            }
            "性格特点" -> {
                binding.ivLabelTitle.setImageResource(R.mipmap.ic_label_type_3)
            }
            "声音特色" -> {
                binding.ivLabelTitle.setImageResource(R.mipmap.ic_label_type_4)
            }
            else -> {
                binding.ivLabelTitle.setImageResource(R.mipmap.ic_label_type_4)
            }
        }
        val text = labelName
        binding.labels.setLabels(item.list) { label, position, data -> data.label_name }
        binding.labels.setSelects(item.selectsList)
        binding.labels.setOnLabelClickListener { label, data, position ->
            if (!item.list[position].isSelected && this.selectLabelCount >= 10) {
                ToastUtil.showToast("标签最多可选10个～")
            } else {
                item.list[position].isSelected = !item.list[position].isSelected
                if (item.list[position].isSelected) {
                    item.selectsList.add(position)
                } else {
                    item.selectsList.remove(position)
                }
                binding.labels.setSelects(item.selectsList)
                // Uses the trimmed name captured above, so the refreshed count keeps the same
                // format as the first title.
                binding.tvLabelTitle.text = text + "(" + item.selectsList.size + "/" + item.list.size + ")"
            }
        }

        binding.labels.setOnLabelSelectChangeListener(mOnLabelSelectChangeListener)
    }

    val selectLabelCount: Int
        get() {
            var sum = 0
            data.forEach {
                // A null group or a null list counts as zero.
                sum += it?.list?.count { it?.isSelected == true } ?: 0
            }
            return sum
        }

    val selectLabelIds: String
        get() {
            var ids = StringBuilder()
            data?.forEach {
                it?.list?.forEach {
                    if(it.isSelected){
                        ids.append("${it.id},")
                    }
                }
            }
            // Joins the ids with commas and drops the trailing one, so ids 3 and 7 give "3,7".
            // With no selections the result is an empty string.
            return if(ids.isNotEmpty()){
                ids.substring(0,ids.length-1)
            }else{
                ""
            }
        }

    inner class MyLabelViewHolder(view: View) : BaseViewHolder(view) {
        val binding = VvUserAdapterItemMyLabelBinding.bind(view)
    }
}
