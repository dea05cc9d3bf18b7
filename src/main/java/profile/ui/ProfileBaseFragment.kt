/*
 * Gives the profile screen its Hilt component and a context that carries it, and injects the
 * fragment on its first attach. Whichever onAttach overload runs first builds the context wrapper
 * from the base context and calls inject, and the injected flag keeps the other overload from
 * injecting again. getContext, onGetLayoutInflater and the view model factory all route through
 * the same component. refreshScreen copies getTitleResId into statusBarColor before
 * ComposeFragment applies it.
 */
package profile.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.di.component.ComponentHolder
import app.profile.ProfileInjector
import app.ui.main.UserViewModel
import com.gartedor.fitness.ui.profile.presentation.ProfileFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions
import mvi.ComposeFragment

/**
 * The Hilt base of the profile screen: a Compose fragment that injects itself once through
 * [ProfileInjector] and paints the status bar with the colour of [getTitleResId] whenever the
 * screen is refreshed.
 */
abstract class ProfileBaseFragment : ComposeFragment(), ComponentHolder<Any> {
    /**
     * Built once, after attach, from the base context; getContext returns this wrapper in place of
     * the base context.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * Set together with the wrapper; while true, getContext keeps returning the wrapper even when
     * the base context is null.
     */
    private var contextReady = false
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager created on another
     * thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Both onAttach overloads call inject, and this flag limits injection to one call.
     */
    private var injected = false

    /** The activity's user view model; the log-out confirmation logs out through it. */
    val userViewModel: Lazy<UserViewModel> = activityViewModels()

    /** The colour resource of the status bar while this screen shows, or null for none. */
    abstract fun getTitleResId(): Int?

    @Composable
    abstract fun renderContent()

    @Composable
    override fun composeContent() {
        renderContent()
    }

    fun refreshScreen() {
        // A null resource becomes 0, and applyStatusBarColor then leaves the status bar unchanged.
        statusBarColor = getTitleResId() ?: 0
        applyStatusBarColor()
    }

    private fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * The second null check inside the lock keeps two threads from each creating a
     * FragmentComponentManager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Before the first attach, the base context is null and contextReady is false, so callers
        // get null.
        if (super.getContext() == null && !contextReady) return null
        initComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * The wrapper needs the base context that super.onAttach sets, so it is built after that call
     * and before inject.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        inject()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // A wrapper left from an earlier attach must belong to the same activity, so a fragment
        // reattached to another activity fails this check.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        initComponentContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through the cloned inflater see a wrapper context that leads to this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    private fun inject() {
        if (!injected) {
            // The cast to ProfileFragment means any other subclass throws ClassCastException here
            // on attach.
            injected = true
            (generatedComponent() as ProfileInjector).injectProfileFragment(this as ProfileFragment)
        }
    }
}
