/*
 * Base fragment that creates its view binding and view model by reflection from the subclass's
 * type arguments. onCreateView calls the binding's static three-argument inflate. onViewCreated
 * then gets the view model and calls initView, so both fields are set before subclass code runs.
 */
package my.ktx.helper.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Fragment holding a view model (first type argument) and a view binding (second), both made from
 * the type arguments. initView runs once the view exists.
 */
abstract class BaseVbFragment<VM : BaseViewModel, DB : ViewBinding> : Fragment() {
    lateinit var mViewModel: VM
    lateinit var mBind: DB

    abstract fun initView(savedInstanceState: Bundle?)

    @Suppress("UNCHECKED_CAST")
    private fun typeArg(i: Int): Class<*> {
        var c: Class<*> = javaClass
        // Climbs from the runtime class to the first superclass declared with type arguments.
        // Those arguments must be concrete classes, or the cast to Class fails.
        while (c.genericSuperclass !is ParameterizedType) c = c.superclass
        return (c.genericSuperclass as ParameterizedType).actualTypeArguments[i] as Class<*>
    }

    @Suppress("UNCHECKED_CAST")
    protected open fun createViewModel(clazz: Class<VM>): VM = ViewModelProvider(this)[clazz]

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBind = typeArg(1).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as DB
        return mBind.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel = createViewModel(typeArg(0) as Class<VM>)
        initView(savedInstanceState)
    }
}
