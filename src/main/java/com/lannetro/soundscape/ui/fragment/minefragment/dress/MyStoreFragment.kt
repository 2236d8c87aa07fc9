/*
 * Shows the user's frame, car, badge, bubble, fancy and border dress items across six tabs, and
 * lets the user preview an item and wear it or take it off. initView builds six child pages in a
 * ViewPager, a RecyclerView tab strip and a ViewFlipper preview area, then asks the StoreViewModel
 * for the worn set. dataObserver subscribes to LiveBus events that carry that set, the child
 * pages' selections and counts, and the ViewModel's wear results. Each category keeps a selected
 * id and a worn id, and the shared confirm button's label comes from whether the two match.
 * onClick reads that label to choose between wearing the selection and sending id 0, or a
 * shortened badge list, to take it off.
 */
package com.lannetro.soundscape.ui.fragment.minefragment.dress

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.opensource.svgaplayer.SVGAImageView
import com.lannetro.soundscape.R
import com.lannetro.soundscape.app.base.AppConstant
import com.lannetro.soundscape.app.base.AppMemContext
import com.lannetro.soundscape.app.base.LoadingDialog
import com.lannetro.soundscape.app.bases.AbsLifecycleFragment
import com.lannetro.soundscape.app.web.CommEventUtil
import com.lannetro.soundscape.cc.CcProxy
import com.lannetro.soundscape.data.entity.MineDressBean
import com.lannetro.soundscape.data.entity.MineDressedBean
import com.lannetro.soundscape.data.entity.NewDressBean
import com.lannetro.soundscape.data.entity.UserUseBadgeEntity
import com.lannetro.soundscape.dialog.CarPreviewDialog
import com.lannetro.soundscape.dialog.ToastUtil
import com.lannetro.soundscape.event.LiveBus
import com.lannetro.soundscape.picture.ImageLoader
import com.lannetro.soundscape.ui.adpter.StorePagerAdapter
import com.lannetro.soundscape.ui.fragment.minefragment.advertise.MyStoreAdapter
import com.lannetro.soundscape.ui.fragment.minefragment.advertise.StoreTabItem
import com.lannetro.soundscape.ui.fragment.minefragment.dialog.DressStoreBuyDialog
import com.lannetro.soundscape.ui.fragment.minefragment.dress.userdress.UserDressBadgeFragment
import com.lannetro.soundscape.ui.fragment.minefragment.dress.userdress.UserDressCategory2Fragment
import com.lannetro.soundscape.ui.fragment.minefragment.dress.userdress.UserDressCategoryFragment
import com.lannetro.soundscape.user.ui.vm.StoreViewModel
import com.lannetro.soundscape.utils.AppUtils
import com.lannetro.soundscape.utils.BitmapUtils
import com.lannetro.soundscape.utils.LoadDian9TuUtil
import com.lannetro.soundscape.utils.StatisticsUtil
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import java.io.Serializable

/**
*  我的仓库
* */

class MyStoreFragment : AbsLifecycleFragment<StoreViewModel>(), View.OnClickListener {
    /**
     * Set from requireContext() in initView and used for the tab strip's layout manager.
     */
    lateinit var mContext: Context
    var maxHeight = 0
    /**
     * Both labels are loaded from string resources in initView. onClick compares tv_confirm's text
     * with strCancelWearText to choose between wearing and taking off, so every path that changes
     * a selection or a worn id must also rewrite the label.
     */
    private var strCancelWearText: String? = null
    private var strConfirmWearText: String? = null

    private lateinit var viewPager: ViewPager

    /**
     * Horizontal RecyclerView used as the tab strip. Position i here, page i in viewPager and
     * child i in viewFlipper are kept in step by onPageSelected and the tab click listener.
     */
    private lateinit var slidingTabLayout: RecyclerView
    private lateinit var viewFlipper: ViewFlipper

    /**
     * Created in initTab, which initView calls before registering the page listener that uses it.
     * onClick reads its selected position as the current tab.
     */
    private lateinit var tabAdapter: MyStoreAdapter


    /**
     * Holds the six pages in the same order as CATEGORY. A page's index is the tab number that
     * every when branch in this class switches on.
     */
    private var fragmentList: MutableList<Fragment> = ArrayList(3)

    /**
     * Last worn set received from getMineDressed, null until that result arrives. The car and
     * fancy handlers edit its car_id, car_img and fancy_img in place, so setCarEffectTag and
     * updateFancy can read them again.
     */
    private var userDressedBean: MineDressedBean? = null
    /**
     * Selected ids follow the item last picked in a child page, and 0 means nothing is selected.
     */
    private var currentBorderID: Long = 0 // 当前边框ID
    private var currentBorderImgUrl: String? = null // 当前边框图片
    private var currentFrameId: Long = 0 // 当前头像框ID
    /**
     * Selected car id, reset to 0 by a null EVENT_CHANGE_CAR event.
     */
    private var currentCarId: Long = 0

    /**
     * Badge last picked in the badge page. It may be a worn badge, a badge only being previewed,
     * or null.
     */
    private var currentBadge: UserUseBadgeEntity? = null
    private var currentFancyID: Long = 0 // 当前靓号ID
    /**
     * Copied from the status of the last EVENT_CHANGE_FANCY bean and reset to 0 when the worn set
     * loads. Tab 4's label in onPageSelected reads cancel only when this is 1.
     */
    private var currentFancyStatus = 0 //靓号状态
    private var currentBubbleID: Long = 0 // 当前气泡ID
    private lateinit var ll_confirm: LinearLayout

    /**
     * Worn ids come from the server set in fillDressedContainer and from the ViewModel's wear
     * callbacks. A callback copies the selected id on success and writes 0 otherwise, and a tab's
     * label reads cancel when its selected and worn ids match.
     */
    private var currentWearBorderID: Long = 0 // 当前已穿戴 边框ID
    private var currentWearBorderImgUrl: String? = null // 当前已穿戴 边框图片
    private var currentWearFrameId: Long = 0 // 当前已穿戴 头像框ID
    private var currentWearCarId: Long = 0 // 当前已穿戴 座驾ID
    private var currentWearBubbleID: Long = 0
    private var currentWearFancyID: Long = 0
    /**
     * Worn badges in wear order. The server set and EVENT_WEAR_CHANGE_BADGE replace it, and
     * onClick edits it in place before calling activeBadge.
     */
    private var currentWearBadgeList: ArrayList<UserUseBadgeEntity> = ArrayList()

    //页卡类型
    private var showType = 0

    //头像
    private lateinit var avatar: CircleImageView

    /**
     * Created the first time tv_top_up is tapped and reused after that.
     */
    private var builder: DressStoreBuyDialog? = null

    //气泡名称文本
    private lateinit var bubbleTv: TextView

    //勋章名称文本
    private lateinit var tv_activity_dreess_store_badge: TextView

    //座驾名称文本
    lateinit var carEffect: TextView
    /**
     * Button label whose text is the wear state that onClick acts on.
     */
    private lateinit var tv_confirm: TextView
    private lateinit var tv_top_up: TextView
    /**
     * Shows the count of the visible tab, taken from the matching mineDress*Count field.
     */
    private lateinit var tv_num: TextView

    //图标
    private lateinit var icon_fancy: ImageView
    private lateinit var icon_border: ImageView

    //勋章图标
    private lateinit var iv_badge1: ImageView
    private lateinit var iv_badge2: ImageView
    private lateinit var iv_badge3: ImageView

    //气泡
    private lateinit var img_bubble: ImageView
    private lateinit var img_rd: ImageView
    private lateinit var img_ld: ImageView
    private lateinit var img_lu: ImageView
    private lateinit var img_ru: ImageView

    //头像框
    private lateinit var frameImg: SVGAImageView
    /**
     * Built once in initView with the host activity and reused for every car preview.
     */
    private lateinit var carPreviewDialog: CarPreviewDialog.Builder

    /**
     * Directory where car animation files are looked up as id.type, for example id 12 with
     * resource type t gives the file 12.t there.
     */
    private lateinit var carResourcePath: String
    /**
     * Directory prefix for cached car icons. setCarEffectTag appends the car id and .png directly,
     * so the prefix has to end with a path separator.
     */
    private var carImageFilepath: String? = null
    private var badgeImageFilePath: String? = null
    /**
     * The child pages post these counts over the EVENT_MINE_DRESS_*_COUNT keys. onPageSelected
     * uses them to hide the confirm button on a tab with no items.
     */
    private var mineDressTXCount = 0 //头像框数量
    private var mineDressZJCount = 0 //座驾数量
    private var mineDressXZCount = 0 //勋章数量
    private var mineDressQPCount = 0 //气泡数量
    private var mineDressLHCcount = 0 //靓号数量
    private var mineDressBorderCount = 0

    //气泡选中四层图
    private var select_qp_rd: String? = null
    /**
     * Background, four corner images, id and font color of the last selected bubble. The bubble
     * event sets them, and they are cleared to empty strings when the selection or its background
     * is empty.
     */
    private var select_qp_ld: String? = null
    private var select_qp_lo: String? = null
    private var select_qp_ro: String? = null
    private var select_qp: String? = null
    private var select_qp_text_color: String? = null
    private var select_qp_id: String? = null


    /**
     * Binds the views, builds the pages and tabs, wires page changes to the preview area and
     * confirm button, and requests the worn set. The worn set arrives later through the
     * getMineDressedKey subscription in dataObserver.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatisticsUtil.tomataEevent("I8")
        mContext = requireContext()
        maxHeight = ConvertUtils.dp2px(16f)
        viewPager = getViewById<View>(R.id.viewPager) as ViewPager
        slidingTabLayout = getViewById<View>(R.id.slidingTabLayout) as RecyclerView
        viewFlipper = getViewById<View>(R.id.viewFlipper) as ViewFlipper

        tv_confirm = getViewById<View>(R.id.tv_confirm) as TextView
        tv_top_up = getViewById<View>(R.id.tv_top_up) as TextView
        tv_num = getViewById<View>(R.id.tv_num) as TextView
        ll_confirm = getViewById<View>(R.id.ll_confirm) as LinearLayout
        img_bubble = getViewById<View>(R.id.img_bubble) as ImageView
        img_rd = getViewById<View>(R.id.img_rd) as ImageView
        img_ld = getViewById<View>(R.id.img_ld) as ImageView
        img_lu = getViewById<View>(R.id.img_lu) as ImageView
        img_ru = getViewById<View>(R.id.img_ru) as ImageView

        frameImg = getViewById<View>(R.id.frameImg) as SVGAImageView
        avatar = getViewById(R.id.avatar) as CircleImageView

        tv_activity_dreess_store_badge =
            getViewById(R.id.tv_activity_dreess_store_badge) as TextView
        bubbleTv = getViewById(R.id.bubbleTv) as TextView
        icon_fancy = getViewById(R.id.icon_fancy) as ImageView
        icon_border = getViewById(R.id.icon_border) as ImageView
        iv_badge1 = getViewById(R.id.iv_badge1) as ImageView
        iv_badge2 = getViewById(R.id.iv_badge2) as ImageView
        iv_badge3 = getViewById(R.id.iv_badge3) as ImageView
        carEffect = getViewById(R.id.carEffect) as TextView
        strConfirmWearText = getString(R.string.confirm_wear)
        strCancelWearText = getString(R.string.cancel_wear)
        val adapter = StorePagerAdapter(childFragmentManager, 1)
        // Page order must match CATEGORY and the viewFlipper children: 0 frame, 1 car, 2 badge, 3
        // bubble, 4 fancy, 5 border. These are the indexes used in onPageSelected and onClick.
        fragmentList.add(UserDressCategoryFragment.newInstance(2, "头饰"))
        fragmentList.add(UserDressCategoryFragment.newInstance(3, "座驾"))
        fragmentList.add(UserDressBadgeFragment.newInstance(1, "勋章"))
        fragmentList.add(UserDressCategory2Fragment.newInstance(4, "气泡"))
        fragmentList.add(UserDressCategory2Fragment.newInstance(5, "靓号"))
        fragmentList.add(UserDressCategory2Fragment.newInstance(6, "资料卡"))
        adapter.setList(fragmentList)
        viewPager.adapter = adapter
        // With the limit equal to the page count, all six pages stay within range and are not
        // destroyed when scrolled away.
        viewPager.offscreenPageLimit = fragmentList.size
        // Must run before the listener below is added, because onPageSelected calls
        // tabAdapter.selectItem.
        initTab()
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // For each tab this syncs the tab strip, the flipper and showType. It shows the
            // confirm button only when the tab's count is above 0, writes the count, and picks the
            // label from that tab's selected-versus-worn comparison.
            override fun onPageSelected(position: Int) {
                tabAdapter.selectItem(position)
                viewFlipper.displayedChild = position
                showType = position
                when (position) {
                    0 -> {
                        tv_top_up.visibility = View.GONE
                        StatisticsUtil.tomataEevent("I9")
                        if (mineDressTXCount > 0) {
                            tv_confirm.visibility = View.VISIBLE
                        } else {
                            tv_confirm.visibility = View.GONE
                        }
                        tv_num.text = "数量$mineDressTXCount"
                        // Equal ids give the cancel label. With nothing selected and nothing worn,
                        // both ids are 0, so this comparison also gives cancel.
                        if (currentWearFrameId == currentFrameId) {
                            tv_confirm.text = strCancelWearText
                        } else {
                            tv_confirm.text = strConfirmWearText
                        }
                    }
                    1 -> {
                        tv_top_up.visibility = View.GONE
                        if (mineDressZJCount > 0) {
                            tv_confirm.visibility = View.VISIBLE
                        } else {
                            tv_confirm.visibility = View.GONE
                        }
                        tv_num.text = "数量$mineDressZJCount"
                        if (currentWearCarId == currentCarId) {
                            tv_confirm.text = strCancelWearText
                        } else {
                            tv_confirm.text = strConfirmWearText
                        }
                    }
                    2 -> {
                        tv_top_up.visibility = View.GONE
                        if (mineDressXZCount > 0) {
                            tv_confirm.visibility = View.VISIBLE
                        } else {
                            tv_confirm.visibility = View.GONE
                        }
                        tv_num.text = "数量$mineDressXZCount"
                        // Badges form a list, so the check here is whether the picked badge is
                        // among the worn ones.
                        if (getBadgeIsWearStatus()) {
                            tv_confirm.text = strCancelWearText
                        } else {
                            tv_confirm.text = strConfirmWearText
                        }
                    }
                    3 -> {
                        tv_top_up.visibility = View.GONE
                        if (mineDressQPCount > 0) {
                            tv_confirm.visibility = View.VISIBLE
                        } else {
                            tv_confirm.visibility = View.GONE
                        }
                        tv_num.text = "数量$mineDressQPCount"
                        if (currentWearBubbleID == currentBubbleID) {
                            tv_confirm.text = strCancelWearText
                        } else {
                            tv_confirm.text = strConfirmWearText
                        }
                    }
                    4 -> {
                        // Only the fancy tab uses tv_top_up, which is shown together with the
                        // confirm button when at least one item is owned.
                        if (mineDressLHCcount > 0) {
                            tv_top_up.visibility = View.VISIBLE
                            tv_confirm.visibility = View.VISIBLE
                        } else {
                            tv_top_up.visibility = View.GONE
                            tv_confirm.visibility = View.GONE
                        }
                        tv_num.text = "数量$mineDressLHCcount"
                        // This tab reads the status from the last fancy event instead of comparing
                        // ids.
                        if (currentFancyStatus == 1) {
                            tv_confirm.text = strCancelWearText
                        } else {
                            tv_confirm.text = strConfirmWearText
                        }
                    }
                    5 -> {
                        tv_top_up.visibility = View.GONE
                        tv_confirm.visibility = if (mineDressBorderCount > 0) View.VISIBLE else View.GONE
                        tv_num.text = "数量$mineDressBorderCount"
                        // Requires a positive selected id, so when both ids are 0 the label is the
                        // wear text, unlike tabs 0 to 3.
                        if (currentBorderID > 0 && currentWearBorderID == currentBorderID) {
                            tv_confirm.text = strCancelWearText
                        } else {
                            tv_confirm.text = strConfirmWearText
                        }
                    }
                }
            }
        })
        // Only the confirm container gets this listener, and onClick handles no other view id.
        ll_confirm.setOnClickListener(this)
        // 拉取信息
        mViewModel?.getMineDressed()
        carImageFilepath = AppConstant.U_CACHE_CAR_IMAGE_FILE_DIR
        badgeImageFilePath = AppConstant.U_CACHE_BADGE_IMAGE_FILE_DIR
        carResourcePath =
            context?.getExternalFilesDir(Environment.DIRECTORY_MOVIES).toString() + "/u_cache/mp4/car/"
        carPreviewDialog = CarPreviewDialog.Builder(activity)
        // Loads the user's head image into the circular avatar shown under the frame preview.
        ImageLoader.getInstance().loadCircle(context, AppMemContext.getUserEntiry()?.headimage, avatar)

    }

    /**
     * Builds one tab item per CATEGORY entry. Only the entry equal to CATEGORY's first value
     * starts selected, matching the pager's first page.
     */
    private fun initTab() {
        val tabItems: MutableList<StoreTabItem> = ArrayList()
        for (item in CATEGORY) {
            if (item == "头饰") {
                tabItems.add(StoreTabItem(true, item))
            } else {
                tabItems.add(StoreTabItem(false, item))
            }
        }
        tabAdapter = MyStoreAdapter()
        slidingTabLayout.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        slidingTabLayout.adapter = tabAdapter
        tabAdapter.setNewData(tabItems)
        // A tap selects the tab and moves the pager. When the page actually changes, the pager's
        // listener then updates the flipper, showType and the button.
        tabAdapter.setOnItemClickListener { _, _, position: Int ->
            tabAdapter.selectItem(position)
            viewPager.currentItem = position
        }
    }

    /**
     * Registers every LiveBus subscription against this fragment's lifecycle. The handlers update
     * selected and worn ids and the preview views, and most rewrite the confirm label only when
     * the event's tab is showing.
     */
    override fun dataObserver() {
        super.dataObserver()
        // 座驾预览
        LiveBus.getDefault().absSubscribe(
            CommEventUtil.EVENT_KEY_CAR_LOOK,
            MineDressBean::class.java
        ).observe(this, Observer { bean: MineDressBean ->
            LoadingDialog.dismissDialog()
            // A blank id or "0" means there is no usable resource, so a toast is shown instead.
            // Otherwise the animation file must already exist in carResourcePath. If it is
            // missing, a reload is requested behind a loading dialog, which stays up until the
            // next event on this key, because each event dismisses it first.
            val id = bean.id
            if (!id.isNullOrBlank() && !TextUtils.equals(id, "0")) {
                // For example, id 12 with car_resource_type t is looked up as carResourcePath
                // followed by 12.t.
                val carResourceFile = File(carResourcePath, bean.id + "." + bean.car_resource_type)
                if (!carResourceFile.exists()) {
                    LoadingDialog.showDefaultDialog(context)
                    CcProxy.reloadCarResource(Integer.parseInt(bean.id), bean.car_resource_type, true)
                    return@Observer
                }
                carPreviewDialog.startPreview(bean.id, bean.car_resource_type)
                // Reuses the builder's dialog when one exists, and otherwise falls back to the
                // builder's own show().
                if (carPreviewDialog.dialog != null) {
                    carPreviewDialog.dialog.show()
                } else {
                    carPreviewDialog.show()
                }
            } else {
                ToastUtil.showToast("资源下载失败，请稍后再试")
            }
        })

        LiveBus.getDefault().absSubscribe(
            mViewModel?.getNewDressKey,
            NewDressBean::class.java
        ).observe(this, {
            setNewTipState(it)
        })
        // A null bean clears the fancy selection and status. Otherwise the status is stored, and a
        // changed id writes fancy_img into userDressedBean and redraws the fancy icon through
        // updateFancy.
        LiveBus.getDefault().absSubscribe(EVENT_CHANGE_FANCY, MineDressBean::class.java)
            .observe(this) { bean ->
                if (bean == null) {
                    currentFancyID = 0
                    currentFancyStatus = 0
                    return@observe
                } else {
                    currentFancyStatus = bean.status
                    // Expects a numeric id, because toLong throws NumberFormatException on any
                    // other text.
                    val dressId = bean.id.toLong()
                    if (currentFancyID != dressId) {
                        currentFancyID = dressId
                        userDressedBean?.fancy_img = bean.img_url
                        updateFancy(userDressedBean)
                    }
                    // The listener is replaced on every event, so it opens DressStoreBuyDialog for
                    // the most recent fancy id.
                    tv_top_up.setOnClickListener {
                        if (builder == null) {
                            builder = DressStoreBuyDialog(activity)
                        }
                        builder!!.show()
                        builder!!.startFancy(activity, 5, bean.id)
                        Log.e("Taga", "dataObserver: " + bean.id)
                    }
                    if (showType == 4) {
                        // Cancel needs both a positive status and an id equal to the worn fancy
                        // id. For example, status 1 and id 7 with currentWearFancyID 7 gives
                        // cancel, while status 0 gives the wear text.
                        if (bean.status > 0 && currentWearFancyID == bean.id.toLong()) {
                            tv_confirm.text = strCancelWearText
                        } else {
                            tv_confirm.text = strConfirmWearText
                        }
                    }
                }
            }
        // A null bean clears the selection and the border image. Otherwise status 1 or 12 also
        // records the border as worn, so the label can read cancel without a separate wear
        // callback.
        LiveBus.getDefault().absSubscribe(EVENT_CHANGE_BORDER, MineDressBean::class.java)
            .observe(this) { dressBean: MineDressBean? ->
                if (dressBean == null) {
                    currentBorderID = 0
                    currentBorderImgUrl = null
                    updateBorder(currentBorderImgUrl)
                    if (showType == 5) {
                        tv_confirm.text = strConfirmWearText
                    }
                } else {
                    // A non-numeric id such as "" or "abc" becomes 0, the same value as no
                    // selection.
                    currentBorderID = dressBean.id.toLongOrNull() ?: 0
                    currentBorderImgUrl = dressBean.img_url
                    updateBorder(currentBorderImgUrl)
                    if (dressBean.status == 1 || dressBean.status == 12) {
                        currentWearBorderID = currentBorderID
                        currentWearBorderImgUrl = currentBorderImgUrl
                    }
                    if (showType == 5) {
                        tv_confirm.text = if (currentBorderID > 0 && currentWearBorderID == currentBorderID) {
                            strCancelWearText
                        } else {
                            strConfirmWearText
                        }
                    }
                }
            }

        // A null bean shows the bare avatar. A repeated id returns early, so updateFrame is not
        // called again for the same frame.
        LiveBus.getDefault().absSubscribe(EVENT_CHANGE_FRAME, MineDressBean::class.java)
            .observe(this, Observer { dressBean: MineDressBean? ->
                if (dressBean == null) {
                    updateFrame("", 1.0f)
                    currentFrameId = 0
                } else {
                    val dressId = dressBean.id.toLong()
                    if (currentFrameId == dressId) {
                        return@Observer
                    }
                    currentFrameId = dressId
                    updateFrame(dressBean.img_url, dressBean.frame_ratio)
                }
            })
        // 变更 座驾 效果
        LiveBus.getDefault().absSubscribe(EVENT_CHANGE_CAR, MineDressBean::class.java)
            .observe(this, Observer { dressBean: MineDressBean? ->
                if (dressBean == null) {
                    // With no car, car_id is set to 0 on the bean, so setCarEffectTag writes only
                    // the plain entry text and adds no image span.
                    userDressedBean?.car_id = 0
                    val carEffectBuilder = SpannableStringBuilder(noEnterContent)
                    setCarEffectTag(userDressedBean, carEffectBuilder)
                    currentCarId = 0
                } else {
                    val dressId = dressBean.id.toLong()
                    if (currentCarId == dressId) {
                        return@Observer
                    }
                    currentCarId = dressId
                    // Writing car_id and car_img into userDressedBean lets setCarEffectTag find
                    // the icon. If userDressedBean is still null, nothing is written and no image
                    // is drawn.
                    userDressedBean?.car_id = dressId
                    userDressedBean?.car_img = dressBean.img_url
                    val carEffectBuilder = SpannableStringBuilder(carEnterContent)
                    setCarEffectTag(userDressedBean, carEffectBuilder)
                }
            })

        // 变更 对应位置勋章
        LiveBus.getDefault().absSubscribe(EVENT_CHANGE_BADGE, UserUseBadgeEntity::class.java)
            .observe(this, Observer { badge: UserUseBadgeEntity? ->
                currentBadge = badge
                // currentBadge may be null here. setBadgeEffectTag then shows only the worn
                // badges, and returns early when none are worn.
                setBadgeEffectTag()
            })



        // 变更 对应气泡
        LiveBus.getDefault().absSubscribe(EVENT_CHANGE_BUBBLE, MineDressBean::class.java)
            .observe(this, Observer { dressBean: MineDressBean? ->
                if (dressBean == null) {
                    // Resets the preview to the default shape and clears the stored bubble fields,
                    // in the same way as updateBubble's empty-URL branch.
                    currentBubbleID = 0
                    img_bubble.setBackgroundResource(R.drawable.bg_mine_dress_shape)
                    img_rd.visibility = View.GONE
                    img_ld.visibility = View.GONE
                    img_ru.visibility = View.GONE
                    img_lu.visibility = View.GONE
                    select_qp = ""
                    select_qp_rd = ""
                    select_qp_lo = ""
                    select_qp_ld = ""
                    select_qp_ro = ""
                    select_qp_id = ""
                    select_qp_text_color = ""
                } else {
                    val dressId = dressBean.id.toLong()
                    // A repeated id returns early, so the stored fields and images are refreshed
                    // only when the selection changes.
                    if (currentBubbleID == dressId) {
                        return@Observer
                    }
                    currentBubbleID = dressId
                    select_qp = dressBean.bubble_img_backage
                    select_qp_rd = dressBean.bubble_img_rd
                    select_qp_lo = dressBean.bubble_img_lo
                    select_qp_ld = dressBean.bubble_img_ld
                    select_qp_ro = dressBean.bubble_img_ro
                    select_qp_id = dressBean.id
                    select_qp_text_color = dressBean.font_color
                    updateBubble(dressBean.bubble_img_backage, dressBean)
                }
            })


        // 拉取穿戴信息成功
        LiveBus.getDefault().absSubscribe(
            mViewModel?.getMineDressedKey,
            MineDressedBean::class.java
        ).observe(this, Observer { mineDressedBean: MineDressedBean ->
            LoadingDialog.dismissDialog()
            // Stores the worn set before filling, because later handlers edit userDressedBean and
            // setBadgeEffectTag reads its nickname.
            userDressedBean = mineDressedBean
            fillDressedContainer(mineDressedBean)
        })

        // 穿戴 头像框回调
        LiveBus.getDefault().absSubscribe(
            mViewModel?.activeFrameKey,
            Boolean::class.java
        ).observe(this, Observer { isActive: Boolean ->
            if (isActive) {
                // True means the selected frame is now worn, so its id becomes the worn id. False
                // records that no frame is worn.
                currentWearFrameId = currentFrameId
                tv_confirm.text = strCancelWearText
            } else {
                currentWearFrameId = 0
                tv_confirm.text = strConfirmWearText
            }
        })

        //穿戴 座驾回调
        LiveBus.getDefault()
            .absSubscribe(mViewModel?.activeCarKey, Boolean::class.java)
            .observe(this) { isActive: Boolean ->
                if (isActive) {
                    // Same rule for cars: success copies currentCarId, and any other result writes
                    // 0.
                    currentWearCarId = currentCarId
                    tv_confirm.text = strCancelWearText
                } else {
                    currentWearCarId = 0
                    tv_confirm.text = strConfirmWearText
                }
            }

        //穿戴 勋章回调
        LiveBus.getDefault().absSubscribe(EVENT_WEAR_CHANGE_BADGE, ArrayList::class.java)
            .observe(this) { userUseBadgeEntities ->
                AppMemContext.userUseBadgeList.clear()
                // Both the local worn list and AppMemContext.userUseBadgeList are replaced by the
                // posted list, so the two names then refer to the same list object, and onClick's
                // in-place edits show in both. The posted elements must be UserUseBadgeEntity for
                // the cast to hold when they are read.
                currentWearBadgeList = userUseBadgeEntities as ArrayList<UserUseBadgeEntity>
                AppMemContext.userUseBadgeList = userUseBadgeEntities
            }


        //穿戴 气泡回调
        LiveBus.getDefault()
            .absSubscribe(mViewModel?.activeBubbleKey, Boolean::class.java)
            .observe(this) { isActive: Boolean ->
                if (isActive) {
                    // Success copies the selected bubble id into the worn id, and any other result
                    // writes 0.
                    currentWearBubbleID = currentBubbleID
                    tv_confirm.text = strCancelWearText
                } else {
                    currentWearBubbleID = 0
                    tv_confirm.text = strConfirmWearText
                }
            }

        //穿戴 靓号回调
        LiveBus.getDefault()
            .absSubscribe(mViewModel?.activeFancyKey, Boolean::class.java)
            .observe(this) { isActive: Boolean ->
                if (isActive) {
                    // Success copies the selected fancy id into the worn id, and any other result
                    // writes 0.
                    currentWearFancyID = currentFancyID
                    tv_confirm.text = strCancelWearText
                } else {
                    currentWearFancyID = 0
                    tv_confirm.text = strConfirmWearText
                }
                // Posted after each result, success or not, so the listeners of this key can
                // reload fancy data.
                LiveBus.getDefault().absPostEvent(EVENT_REFRESH_FANCY_DATA, true)
            }
        // 穿戴 边框回调
        LiveBus.getDefault().absSubscribe(
            mViewModel?.activeUserBorderKey,
            Boolean::class.java
        ).observe(this, Observer { isActive: Boolean ->
            if (isActive) {
                // Success also copies the image URL, so the worn border keeps its picture. Failure
                // clears both the id and the URL.
                currentWearBorderID = currentBorderID
                currentWearBorderImgUrl = currentBorderImgUrl
                tv_confirm.text = strCancelWearText
            } else {
                currentWearBorderID = 0
                currentWearBorderImgUrl = null
                tv_confirm.text = strConfirmWearText
            }
            // Posted after each result, whether the border was worn or taken off.
            LiveBus.getDefault().absPostEvent(EVENT_REFRESH_BORDER_DATA, true)
        })

        //头像框数量变更
        LiveBus.getDefault().absSubscribe(EVENT_MINE_DRESS_TX_COUNT, Int::class.java)
            .observe(this) { mineDressTXCount ->
                this.mineDressTXCount = mineDressTXCount
                // The count is always stored, but the button and count text change only while the
                // frame tab is showing. The car, badge and bubble count handlers below only store
                // their values, which onPageSelected applies on the next page change.
                if (showType != 0) return@observe
                if (this.mineDressTXCount > 0) {
                    tv_confirm.visibility = View.VISIBLE
                } else {
                    tv_confirm.visibility = View.GONE
                }
                tv_num.text = "数量$mineDressTXCount"
            }
        //座驾数量变更
        LiveBus.getDefault().absSubscribe(EVENT_MINE_DRESS_ZJ_COUNT, Int::class.java)
            .observe(this) { mineDressZJCount -> this.mineDressZJCount = mineDressZJCount }


        //勋章数量变更
        LiveBus.getDefault().absSubscribe(EVENT_MINE_DRESS_XZ_COUNT, Int::class.java)
            .observe(this) { mineDressXZCount -> this.mineDressXZCount = mineDressXZCount }

        //气泡数量变更
        LiveBus.getDefault().absSubscribe(EVENT_MINE_DRESS_QP_COUNT, Int::class.java)
            .observe(this) { mineDressQPCount -> this.mineDressQPCount = mineDressQPCount }

        //去购买靓号回调
        LiveBus.getDefault().absSubscribe(EVENT_PURCHASE_FANCY, Unit::class.java)
            .observe(this) {
                // Moving to page 4 runs onPageSelected for the fancy tab if that tab was not
                // already showing.
                viewPager.currentItem = 4
            }

        //靓号数量变更
        LiveBus.getDefault().absSubscribe(EVENT_MINE_DRESS_LHC_COUNT, Int::class.java)
            .observe(this) { mineDressLHCcount ->
                this.mineDressLHCcount = mineDressLHCcount
                // Unlike onPageSelected, this updates only the confirm button and not tv_top_up.
                if (showType == 4) {
                    tv_confirm.visibility = if (this.mineDressLHCcount > 0) View.VISIBLE else View.GONE
                    tv_num.text = "数量${mineDressLHCcount}"
                }
            }

        //边框数量变更
        LiveBus.getDefault().absSubscribe(EVENT_MINE_DRESS_BORDER_COUNT, Int::class.java)
            .observe(this) { mineDressBorderCount ->
                this.mineDressBorderCount = mineDressBorderCount
                // Applies the border count right away only while tab 5 is showing.
                if (showType == 5) {
                    tv_confirm.visibility = if (this.mineDressBorderCount > 0) View.VISIBLE else View.GONE
                    tv_num.text = "数量${mineDressBorderCount}"
                }
            }
    }

    /**
     * 填充 穿戴容器
     */
    private fun fillDressedContainer(dressedBean: MineDressedBean) {
        // Applies the server's worn set. For each category the selected and worn ids start equal,
        // the frame, bubble and car previews are drawn, and the entry text templates are filled
        // with the nickname that formatUserName returns for a limit of 6.
        val nickName: String = AppUtils.formatUserName(dressedBean.nickname, 6)
        currentFrameId = dressedBean.frameId
        currentWearFrameId = dressedBean.frameId
        updateFrame(dressedBean.img_url, 1.0f)
        // The template fields are overwritten with their formatted text. A later call formats a
        // string with no %s left, so the nickname from the first call stays.
        badgeEnterContent = String.format(badgeEnterContent, nickName)
        currentWearBadgeList = dressedBean.badge_list
        currentBubbleID = dressedBean.bubble_id
        currentWearBubbleID = dressedBean.bubble_id
        // A null fancy_id counts as 0, meaning no fancy is worn.
        currentFancyID = dressedBean.fancy_id ?: 0
        currentWearFancyID = dressedBean.fancy_id ?: 0
        // The status is reset to 0, so on tab 4 the label set below is always the wear text.
        currentFancyStatus = 0
        if (showType == 4) {
            if (dressedBean.fancy_id != null && (dressedBean.fancy_id ?: 0) > 0) {
                ImageLoader.getInstance().loadCircle(context, AppMemContext.getUserEntiry()?.headimage, icon_fancy)
                LiveBus.getDefault().absPostEvent(EVENT_REFRESH_FANCY_DATA, true)
            }
            if (currentFancyStatus > 0) {
                tv_confirm.text = strCancelWearText
            } else {
                tv_confirm.text = strConfirmWearText
            }
        }
        noEnterContent = String.format(noEnterContent, nickName)
        noBageContent = String.format(noBageContent, nickName)
        setSrcNameTag(dressedBean)
        currentCarId = dressedBean.car_id
        currentWearCarId = dressedBean.car_id
        // Formatting must come before setCarEffectTag, which finds [car] in carEnterContent. For
        // example, the nickname Ann puts [car] at index 8, so the span covers 8 to 13.
        carEnterContent = String.format(carEnterContent, nickName)
        // A car id without an image falls back to the plain entry text.
        if (dressedBean.car_id != 0L && !TextUtils.isEmpty(dressedBean.car_img)) {
            val carEffectBuilder = SpannableStringBuilder(carEnterContent)
            setCarEffectTag(dressedBean, carEffectBuilder)
        } else {
            val carEffectBuilder = SpannableStringBuilder(noEnterContent)
            setCarEffectTag(dressedBean, carEffectBuilder)
        }
        // With no worn badges, only the nickname text is set, and the badge icon views are left as
        // they were.
        if (currentWearBadgeList.isEmpty()) {
            val builder = SpannableStringBuilder(noBageContent)
            tv_activity_dreess_store_badge.text = builder
        } else {
            setBadgeEffectTag()
        }
    }

    /**
     * An empty URL hides the frame animation and shows the avatar. Otherwise the frame is loaded
     * into frameImg at 114 dp with the given ratio, the avatar's visibility is left unchanged, and
     * the label is updated while the frame tab is showing.
     */
    private fun updateFrame(url: String?, ratio: Float) {
        if (TextUtils.isEmpty(url)) {
            avatar.visibility = View.VISIBLE
            frameImg.visibility = View.GONE
        } else {
            BitmapUtils.setHeaderFrame(context, url, frameImg, ConvertUtils.dp2px(114f), ratio)
            frameImg.visibility = View.VISIBLE
            if (showType == 0) {
                if (currentWearFrameId == currentFrameId) {
                    tv_confirm.text = strCancelWearText
                } else {
                    tv_confirm.text = strConfirmWearText
                }
            }
        }
    }

    /**
     * Draws the chosen bubble: the background through LoadDian9TuUtil plus four corner images. In
     * the mapping, bubble_img_lo goes to img_lu and bubble_img_ro goes to img_ru.
     */
    private fun updateBubble(url: String?, m: MineDressBean) {
        if (TextUtils.isEmpty(url)) {
            img_bubble.setBackgroundResource(R.drawable.bg_mine_dress_shape)
            img_rd.visibility = View.GONE
            img_ld.visibility = View.GONE
            img_ru.visibility = View.GONE
            img_lu.visibility = View.GONE
            select_qp = ""
            select_qp_rd = ""
            select_qp_lo = ""
            select_qp_ld = ""
            select_qp_ro = ""
            select_qp_id = ""
            select_qp_text_color = ""
        } else {
            img_rd.visibility = View.VISIBLE
            img_ld.visibility = View.VISIBLE
            img_ru.visibility = View.VISIBLE
            img_lu.visibility = View.VISIBLE
            LoadDian9TuUtil.loadDian9Tu(context, img_bubble, url)
            ImageLoader.getInstance().load1(context, m.bubble_img_ld, img_ld)
            ImageLoader.getInstance().load1(context, m.bubble_img_lo, img_lu)
            ImageLoader.getInstance().load1(context, m.bubble_img_rd, img_rd)
            ImageLoader.getInstance().load1(context, m.bubble_img_ro, img_ru)

            if (showType == 3) {
                if (currentWearBubbleID == currentBubbleID) {
                    tv_confirm.text = strCancelWearText
                } else {
                    tv_confirm.text = strConfirmWearText
                }
            }
            // font_color must be blank or a string that Color.parseColor accepts, such as #RRGGBB.
            // Any other text throws IllegalArgumentException.
            if (m.font_color.isBlank()) {
                bubbleTv.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                bubbleTv.setTextColor(Color.parseColor(m.font_color))
            }

        }

    }

    /**
     * Preview text that setSrcNameTag sets on bubbleTv.
     */
    private var bubbleContent = "我的聊天气泡~"

    /**
     * Entry templates. %s takes the nickname in fillDressedContainer, and [car] marks where
     * setCarEffectTag places the car icon span.
     */
    private var badgeEnterContent = "%s [badge1] [badge2] [badge3] 进入了直播间"
    private var carEnterContent = "%s 乘坐着 [car] 进入直播间"
    private var noEnterContent = "%s 进入直播间"
    private var noBageContent = "%s "

    /**
     * 设置 昵称 气泡
     */
    private fun setSrcNameTag(dressedBean: MineDressedBean?) {
        // Applies the worn bubble from the server set and accepts a null bean. It handles the
        // views the same way as updateBubble, but does not touch the stored select_qp fields or
        // the label.
        bubbleTv.text = bubbleContent
        if (dressedBean?.font_color.isNullOrBlank()) {
            bubbleTv.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            bubbleTv.setTextColor(Color.parseColor(dressedBean?.font_color))
        }
        if (TextUtils.isEmpty(dressedBean?.bubble_img_backage)) {
            img_bubble.setBackgroundResource(R.drawable.bg_mine_dress_shape)
            img_rd.visibility = View.GONE
            img_ld.visibility = View.GONE
            img_ru.visibility = View.GONE
            img_lu.visibility = View.GONE
        } else {
            img_rd.visibility = View.VISIBLE
            img_ld.visibility = View.VISIBLE
            img_ru.visibility = View.VISIBLE
            img_lu.visibility = View.VISIBLE
            LoadDian9TuUtil.loadDian9Tu(context, img_bubble, dressedBean?.bubble_img_backage)
            ImageLoader.getInstance().load1(context, dressedBean?.bubble_img_ld, img_ld)
            ImageLoader.getInstance().load1(context, dressedBean?.bubble_img_lo, img_lu)
            ImageLoader.getInstance().load1(context, dressedBean?.bubble_img_rd, img_rd)
            ImageLoader.getInstance().load1(context, dressedBean?.bubble_img_ro, img_ru)
        }
    }

    /**
     * Receives the car icon that Glide loads when no cached file exists, scales it to 40 px tall,
     * spans it over start to end of the builder and redraws carEffect. It calls requireContext, so
     * the fragment must still be attached when the image arrives.
     */
    class CarEffectTagTarget(private val width: Int, private val height: Int, private val fragment: MyStoreFragment, private val carEffectBuilder: SpannableStringBuilder, private val start: Int, private val end: Int) : CustomTarget<Bitmap>(width, height) {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            val bitmap = BitmapUtils.scaleBitmap(resource, 40f / resource.height)
            carEffectBuilder.setSpan(ImageSpan(fragment.requireContext(), bitmap), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            fragment.carEffect.text = carEffectBuilder
        }

        override fun onLoadCleared(placeholder: Drawable?) {

        }
    }

    /**
     * Puts the loaded badge drawable into the given ImageView.
     */
    class BadgeEffectTagTarget(private val badgeIv: ImageView, private val fragment: MyStoreFragment) : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            badgeIv.setImageDrawable(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }


    /**
     * 设置 座驾 特效文字
     */
    private fun setCarEffectTag(dressedBean: MineDressedBean?, builder: SpannableStringBuilder) {
        // Shows the entry text at once. If a car is set, it then replaces the [car] tag with the
        // car icon, first from the cached file carImageFilepath plus id plus .png, and otherwise
        // by downloading car_img at 17 dp through CarEffectTagTarget, which updates the text
        // later.
        carEffect.text = builder
        if (!TextUtils.isEmpty(dressedBean?.car_img) && dressedBean?.car_id != 0L) {
            // start is taken from carEnterContent, so the builder must hold that text. Callers
            // pass the no-car text only when car_id is 0 or car_img is empty, and both cases skip
            // this block.
            val start = carEnterContent.indexOf(carTag)
            val end = start + carTag.length
            val filepath = "$carImageFilepath${dressedBean?.car_id}.png"
            val bitmap: Bitmap? = BitmapFactory.decodeFile(filepath)
            if (bitmap == null) {
                val width: Int = ConvertUtils.dp2px(17f)
                val height: Int = ConvertUtils.dp2px(17f)
                Glide.with(this).asBitmap().load(dressedBean?.car_img).override(width, height)
                        .centerInside()
                        .into(CarEffectTagTarget(width, height, this, builder, start, end))
            } else {
                val heightExpectation = 40f
                // The scale factor makes the icon 40 px tall, for example 0.5 for a bitmap 80 px
                // high.
                val heightPercent = heightExpectation / bitmap.height
                val scaledBitmap = BitmapUtils.scaleBitmap(bitmap, heightPercent)
                builder.setSpan(ImageSpan(requireContext(), scaledBitmap), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                carEffect.text = builder
            }
            // On the car tab, cancel shows when the selected car is the worn one.
            if (showType == 1) {
                if (currentWearCarId == currentCarId) {
                    tv_confirm.text = strCancelWearText
                } else {
                    tv_confirm.text = strConfirmWearText
                }
            }
        }
    }

    /**
     * An empty image or no selection leaves the icon as it is and sets the wear label on tab 4.
     * Otherwise it loads the fancy image and derives the label from the worn id, which must be
     * positive to read cancel.
     */
    private fun updateFancy(dressedBean: MineDressedBean?) {
        if (TextUtils.isEmpty(dressedBean?.fancy_img) || currentFancyID == 0L) {
            if (showType == 4) {
                tv_confirm.text = strConfirmWearText
            }
        } else {
            ImageLoader.getInstance().loadImgWithoutDefault(context, dressedBean?.fancy_img, icon_fancy)
            if (showType == 4) {
                if (currentWearFancyID > 0 && currentWearFancyID == currentFancyID) {
                    tv_confirm.text = strCancelWearText
                } else {
                    tv_confirm.text = strConfirmWearText
                }
            }
        }
    }

    /**
     * A blank URL clears the border icon. Any other URL is loaded into it without a default image.
     */
    private fun updateBorder(url: String?) {
        if (url.isNullOrBlank()) {
            icon_border.setImageDrawable(null)
        } else {
            ImageLoader.getInstance().loadImgWithoutDefault(context, url, icon_border)
        }
    }

    /**
     * 设置 勋章 特效文字
     */
    private fun setBadgeEffectTag() {
        // Shows up to three badge icons: the worn badges in order, then the picked badge if it is
        // not already worn. For example, worn A and B with picked C shows A, B and C, while worn
        // A, B and C with picked D shows only A, B and C.
        if (currentBadge == null && currentWearBadgeList.isEmpty()) {
            return
        }
        var badgeList = ArrayList<UserUseBadgeEntity>()
        badgeList.addAll(currentWearBadgeList)
        if (!getBadgeIsWearStatus()) {
            currentBadge?.let { badgeList.add(it) }
        }
        // The label text becomes the nickname alone, which is null until the worn set arrives.
        tv_activity_dreess_store_badge.text = userDressedBean?.nickname
        // Slots past the end of the list are hidden.
        for (i in 0..2) {
            val badgeIv: ImageView = getBadges(i)
            if (badgeList.size > i) {
                badgeIv.visibility = View.VISIBLE
                Glide.with(requireContext()).load(badgeList[i].badge_url).centerInside()
                    .into(BadgeEffectTagTarget(badgeIv, this))
            } else {
                badgeIv.visibility = View.GONE
            }
        }
        if (showType == 2) {
            if (getBadgeIsWearStatus()) {
                tv_confirm.text = strCancelWearText
            } else {
                tv_confirm.text = strConfirmWearText
            }
        }
    }

    /**
     * Any index above 1 maps to the third badge view.
     */
    private fun getBadges(index: Int) = when (index) {
        0 -> iv_badge1
        1 -> iv_badge2
        else -> iv_badge3
    }

    /**
     * Returns true when any worn badge has the same badge_id as currentBadge. TextUtils.equals
     * treats two nulls as equal, so with no picked badge, a worn entry whose badge_id is null also
     * matches.
     */
    private fun getBadgeIsWearStatus(): Boolean {
        var isWear = false
        if (currentWearBadgeList.isNotEmpty()) {
            for (badge in currentWearBadgeList) {
                if (TextUtils.equals(badge.badge_id, currentBadge?.badge_id)) {
                    isWear = true
                    break
                }
            }
        }
        return isWear
    }

    private fun setNewTipState(newDressBean: NewDressBean) {
        newDressBean.hasNewFrame()
        newDressBean.hasNewCar()
        newDressBean.hasNewBadge()
    }

    /**
     * Holds the LiveBus event keys shared with the child pages and other listeners, the tab labels
     * and a launcher.
     */
    companion object {
        //刷新靓号数据
        const val EVENT_REFRESH_FANCY_DATA = "EVENT_REFRESH_FANCY_DATA"
        const val EVENT_REFRESH_BORDER_DATA = "EVENT_REFRESH_BORDER_DATA"
        private const val KEY_NEW_DRESS_BEAN = "KEY_NEW_DRESS_BEAN"

        const val EVENT_MINE_DRESS_TX_COUNT = "EVENT_MINE_DRESS_TX_COUNT"
        const val EVENT_MINE_DRESS_ZJ_COUNT = "EVENT_MINE_DRESS_ZJ_COUNT"
        const val EVENT_MINE_DRESS_XZ_COUNT = "EVENT_MINE_DRESS_XZ_COUNT"
        const val EVENT_MINE_DRESS_QP_COUNT = "EVENT_MINE_DRESS_QP_COUNT"
        const val EVENT_MINE_DRESS_LHC_COUNT = "EVENT_MINE_DRESS_LHC_COUNT"//靓号
        const val EVENT_MINE_DRESS_BORDER_COUNT = "EVENT_MINE_DRESS_BORDER_COUNT"//边框
        const val EVENT_CHANGE_FRAME = "EVENT_CHANGE_FRAME"// 当头像框改变
        const val EVENT_CHANGE_CAR = "EVENT_CHANGE_CAR"// 当座驾改变
        const val EVENT_WEAR_CHANGE_BADGE = "EVENT_WEAR_CHANGE_BADGE"// 穿上的勋章改变
        const val EVENT_CHANGE_BADGE = "EVENT_CHANGE_BADGE"// 勋章改变
        const val EVENT_CHANGE_BUBBLE = "EVENT_CHANGE_BUBBLE"// 当气泡改变

        const val EVENT_CHANGE_FANCY = "EVENT_CHANGE_FANCY"// 当靓号改变
        const val EVENT_CHANGE_BORDER = "EVENT_CHANGE_BORDER"// 当边框发生改变
        const val EVENT_PURCHASE_CAR = "EVENT_PURCHASE_CAR"// 购买座驾
        const val EVENT_PURCHASE_FANCY = "EVENT_PURCHASE_FANCY"// 购买靓号
        const val EVENT_PURCHASE_FRAME = "EVENT_PURCHASE_FRAME"

        /**
         * Tab labels in page order. initTab builds the strip from them, so their order must match
         * fragmentList.
         */
        var CATEGORY = arrayOf("头饰", "座驾", "勋章", "气泡", "靓号","资料卡")
        private const val TAG = "MyStoreFragment"
        /**
         * Starts MyStoreActivity with the optional bean as a Serializable extra. A non-null bean
         * must implement Serializable, or the cast throws ClassCastException.
         */
        fun open(context: Context, newDressBean: NewDressBean?) {
            val intent = Intent(context, MyStoreActivity::class.java)
            intent.putExtra(KEY_NEW_DRESS_BEAN, newDressBean as Serializable?)
            context.startActivity(intent)
        }
    }

    private val badgeTag1 = "[badge1]"
    private val badgeTag2 = "[badge2]"
    private val badgeTag3 = "[badge3]"
    /**
     * The placeholder in carEnterContent that the car icon span covers.
     */
    private val carTag = "[car]"
    override fun getLayoutResId(): Int {
        return R.layout.vv_user_fragment_my_store
    }

    /**
     * Acts on the selected tab. When the label reads cancel, it asks the ViewModel to take the
     * item off with id 0, and otherwise to wear the selected id. The results come back through the
     * active*Key subscriptions in dataObserver.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_confirm -> {
                when (tabAdapter.getSelectPos()) {
                    0 -> {
                        if (TextUtils.equals(tv_confirm.text, strCancelWearText)) {
                            mViewModel?.activeFrame(0)
                        } else {
                            mViewModel?.activeFrame(currentFrameId)
                        }
                    }
                    1 -> {
                        if (TextUtils.equals(tv_confirm.text, strCancelWearText)) {
                            mViewModel?.activeCar(0)
                        } else {
                            mViewModel?.activeCar(currentCarId)
                        }
                    }
                    2 -> {
                        // Without a picked badge there is nothing to wear or remove.
                        if (currentBadge == null) {
                            return
                        }
                        if (TextUtils.equals(tv_confirm.text, strCancelWearText)) {
                            // Taking off removes every worn entry with the picked badge_id and
                            // sends the remaining list. Wearing appends the picked badge and sends
                            // the list. Either way the local list changes before any result
                            // arrives.
                            currentWearBadgeList.removeAll(currentWearBadgeList.filter {
                                it.badge_id == currentBadge?.badge_id
                            })
                            mViewModel?.activeBadge(currentWearBadgeList)
                        } else {
                            currentWearBadgeList.add(currentBadge!!)
                            mViewModel?.activeBadge(currentWearBadgeList)
                        }
                    }
                    3 -> {
                        if (TextUtils.equals(tv_confirm.text, strCancelWearText)) {
                            mViewModel?.activeBubble(0)
                        } else {
                            mViewModel?.activeBubble(currentBubbleID)
                        }
                    }
                    4 -> {
                        if (TextUtils.equals(tv_confirm.text, strCancelWearText)) {
                            mViewModel?.activeFancy(0)
                        } else {
                            mViewModel?.activeFancy(currentFancyID)
                        }

                    }

                    5 -> {
                        if (TextUtils.equals(tv_confirm.text, strCancelWearText)) {
                            mViewModel?.activeUserBorder(0)
                        } else {
                            mViewModel?.activeUserBorder(currentBorderID)
                        }
                    }
                }
            }
        }
    }


}
