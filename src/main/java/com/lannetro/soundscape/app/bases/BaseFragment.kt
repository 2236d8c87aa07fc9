/*
 * Base for fragments that inflates a layout, records the notch or status-bar height and runs a
 * one-time lazy load. onCreate passes non-empty arguments to getIntentData, onCreateView inflates
 * getLayoutResId() and measures the notch, and onViewCreated calls initView and then initListener.
 * Visibility comes from setUserVisibleHint in pagers or from the hidden state, and judgeLazyInit
 * fires lazyLoad once the fragment is both resumed and visible.
 */
package com.lannetro.soundscape.app.bases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.components.SimpleImmersionFragment

/**
 * fragment基类
 */

abstract class BaseFragment : SimpleImmersionFragment() {
    //刘海屏或挖空全面屏高度
    @JvmField
    var notchScreenHeight = 0

    //布局缓存
    lateinit var rootView: View

    //是否已被加载过一次，第二次就不再去请求数据了
    var isLoaded = false

    //标志fragment是否初始化完成
    var isCallOnResume = false

    //标志fragment是否对用户可见，判断isVisibleToUser和hidden
    var isVisibleToUser = false

    //标识fragment是否调用过setUserVisibleHint
    var isCallUserVisibleHint = false

    /**
     * 设置布局
     * @return
     */
    abstract fun getLayoutResId(): Int

    /**
     * 初始化控件
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 初始化点击，滑动监听等事件
     */
    protected open fun initListener() {}

    /**
     * 获取之前页面传过来的值
     * @param data 入参意图
     */
    protected open fun getIntentData(data: Bundle?) {}

    /**
     * 懒加载，如果要用到懒加载就重写
     */
    protected open fun lazyLoad() {}


    override fun initImmersionBar(){
        //沉浸式状态栏  Fragment的实现方式

    }


    /**
     * Fragment对用户不可见时调用
     */
    open fun onstopPlay(){

    }

    /**
     * Fragment重新显示将调用此方法
     */
    protected open fun onReVisible() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // Missing or empty arguments skip getIntentData, so overrides only ever receive a
        // non-empty bundle.
        if (bundle != null && bundle.size() > 0) {
            getIntentData(bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(getLayoutResId(), null)
        initTooBar()
        val parent = rootView.parent as ViewGroup?
        parent?.removeView(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initListener()
    }

    /**
     * 刘海屏全面屏沉浸式处理
     */
     fun initTooBar(){
        notchScreenHeight = ImmersionBar.getNotchHeight(this)
        // Keeps the larger of the two heights so layouts can pad below either. For example, a
        // notch of 0 and a status bar of 72 px gives 72.
        notchScreenHeight = (notchScreenHeight.coerceAtLeast(ImmersionBar.getStatusBarHeight(this)))
    }

    override fun onResume() {
        super.onResume()
        isCallOnResume = true
        /**
         * 如果setUserVisibleHint()没有被调用过，则在onResume的时候根据hidden判断是否可见
         */
        if (!isCallUserVisibleHint) {
            // Without pager hints, visibility comes from the hidden state. Once setUserVisibleHint
            // has run, its value is kept instead.
            isVisibleToUser = !isHidden
        }
        judgeLazyInit()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isVisibleToUser = !hidden
        judgeLazyInit()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        /**
         * 标识setUserVisibleHint方法被调用过了
         */
        isCallUserVisibleHint = true
        /**
         * FragmentPagerAdapter或FragmentStatePagerAdapter和ViewPager配合使用时，懒加载函数
         */
        if (isLoaded && isVisibleToUser && isCallOnResume) {
            // Runs only after the first lazy load and a resume, so it marks a return to a page
            // that was already loaded, not its first showing.
            onReVisible()
        }
        if (!isVisibleToUser){
            onstopPlay()
        }
        judgeLazyInit()
    }

    /**
     * 判断是否该调用懒加载函数了
     */
    fun judgeLazyInit() {
        if(!isLoaded && isVisibleToUser && isCallOnResume) {
            // Set before lazyLoad runs, so a nested judgeLazyInit from inside lazyLoad cannot load
            // twice. Nothing in this class resets it.
            isLoaded = true
            lazyLoad()
        }
    }


    /**
     * 通过View的id查找view
     *
     * @param id this views id
     * @param [T] this views type which is sub type of View
     * @return subView view
     */
    fun <T : View?> getViewById(id: Int): T {
        // T is unchecked and is taken from the call site. Returns null when rootView has no view
        // with that id, and throws if called before onCreateView assigns rootView.
        return rootView.findViewById(id)
    }

    /**
     * 销毁当前activity
     */
    fun finishActivity() {
        activity?.finish()
    }




}
