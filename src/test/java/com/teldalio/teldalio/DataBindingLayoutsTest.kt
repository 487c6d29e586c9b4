/*
 * Inflates every layout the generated data-binding mapper knows under Robolectric and checks that
 * each one yields a binding registered on its root view. All inflation goes through the inflate
 * helper, which uses a themed context and an inflater whose Factory2 swaps FragmentContainerView
 * for a bare container with the same id. One test walks the mapper's layoutIds table, one pins
 * which binding class wins for layouts that several classes bind, and one checks that the call
 * screen's included panel gets its own nested binding.
 */
package com.teldalio.teldalio

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentContainerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every layout of the data-binding mapper inflates through DataBindingUtil into the binding class the mapper names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBindingLayoutsTest {
    /**
     * Wraps the application in the app theme so that themed attributes in the layouts resolve
     * during inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Teldalio)
    /**
     * The namespace the factory below reads the android:id attribute from.
     */
    private val androidNs = "http://schemas.android.com/apk/res/android"

    // Fragment hosts start their NavHostFragment only inside an activity; here they are plain containers with the
    // layout's id, which is all the bindings look up.
    private val inflater = LayoutInflater.from(context).cloneInContext(context).apply {
        // Returning null for any other tag leaves that view to the inflater's normal path.
        factory2 = object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                if (name == FragmentContainerView::class.java.name) {
                    // getAttributeResourceValue gives the @id resource, or NO_ID when the tag has
                    // none, so the container keeps the id that the binding finds it by.
                    FragmentContainerView(context).apply { id = attrs.getAttributeResourceValue(androidNs, "id", View.NO_ID) }
                } else {
                    null
                }

            // The overload without a parent forwards with a null parent, so both entry points
            // behave alike.
            override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? = onCreateView(null, name, context, attrs)
        }
    }

    private fun inflate(layoutId: Int): ViewDataBinding {
        // The throwaway FrameLayout only supplies layout params; with attachToParent false the
        // root stays detached.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, FrameLayout(context), false)
        val name = context.resources.getResourceEntryName(layoutId)
        // The message names the layout's resource entry, so a failure shows which layout has no
        // binding.
        assertNotNull("no binding for $name", binding)
        // The root must carry this same binding object, with the layout name as the failure
        // message.
        assertSame(name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        // Runs the binding expressions now, so one that throws fails on this layout rather than
        // later.
        binding.executePendingBindings()
        return binding
    }

    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        // Read by name: the mapper and the bindings come into the build only with the models and adapters they use.
        val layouts = Class.forName("com.teldalio.teldalio.DataBinderMapperImpl").getField("layoutIds").get(null) as SparseIntArray
        // The pinned count of mapped layouts; adding or removing a bound layout means updating
        // this number.
        assertEquals(75, layouts.size())
        for (i in 0 until layouts.size()) {
            val binding = inflate(layouts.keyAt(i))
            // Every binding class must come from the app.databinding package.
            assertEquals("app.databinding", binding.javaClass.packageName)
        }
    }

    @Test
    fun layoutsBoundByTwoClassesGetTheMappersChoice() {
        // Each layout here is bound by two classes; the map pins, by simple name, the class the
        // mapper chooses.
        val expected = mapOf(
            R.layout.activity_main to "MainHostBinding",
            R.layout.fragment_chats_list to "RefreshRecyclerBinding2",
            R.layout.fragment_call_history to "RefreshRecyclerBinding",
            R.layout.fragment_login_code to "VerificationCodeBindingImpl",
            R.layout.fragment_user_profile_phone_code to "VerifyCodeBindingImpl",
            R.layout.fragment_user_profile_new_phone_code to "VerificationCodeBinding2",
            R.layout.fragment_login_phone to "VerifyPhoneBindingImpl",
            R.layout.fragment_user_profile_new_phone_number to "PhoneEntryBinding",
        )
        for ((layoutId, className) in expected) {
            assertEquals(className, inflate(layoutId).javaClass.simpleName)
        }
    }

    @Test
    fun callScreenBindsItsIncludedTranslationPanel() {
        val binding = inflate(R.layout.fragment_call)
        // The included panel's binding is read by reflection from the call binding's inputBar
        // field.
        val panel = binding.javaClass.getField("inputBar").get(binding) as ViewDataBinding
        assertEquals("CallBindingImpl", panel.javaClass.simpleName)
        assertSame(panel, DataBindingUtil.getBinding<ViewDataBinding>(panel.root))
        // The panel's root must sit directly under the call screen's root.
        assertSame(binding.root, panel.root.parent)
    }
}
