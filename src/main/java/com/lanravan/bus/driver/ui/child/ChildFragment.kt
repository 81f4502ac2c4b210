/*
 * Shows one child's profile as a full-height dialog, with the child bound into the layout and its
 * clients listed in a grid. onCreateView builds the view model and the binding and reads the child
 * from the navigation arguments. onViewCreated then sizes the dialog window, decorates and fills
 * the client list, and wires the close button. The view model is kept in the companion object, so
 * every instance shares one reference and each onCreateView replaces it.
 */
package com.lanravan.bus.driver.ui.child

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.lanravan.bus.driver.R
import com.lanravan.bus.driver.adapters.ParentAdapter
import com.lanravan.bus.driver.data.Children
import com.lanravan.bus.driver.databinding.FragmentChildProfileBinding
import com.lanravan.bus.driver.di.Injectable
import com.lanravan.bus.driver.di.ViewModelFactory
import com.lanravan.bus.driver.ui.customui.RecyclerViewGridItemMarginDecoration
import javax.inject.Inject

class ChildFragment : DialogFragment(), Injectable {
    lateinit var binding:FragmentChildProfileBinding
    lateinit var child:Children
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog exists, so it takes effect with no title
        // bar.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
    }
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(viewModelStore,viewModelFactory)
            .get(ChildViewModel::class.java)
        binding = FragmentChildProfileBinding.inflate(inflater,container,false)
        // arguments!! throws if the fragment was opened without arguments; the child comes from
        // the generated navigation args class.
        binding.child=ChildFragmentArgs.fromBundle(arguments!!).child
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val metrics = DisplayMetrics()
        // Reads the screen height in pixels from the activity's display; with no attached
        // activity, the metrics keep their default values.
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val height = metrics.heightPixels
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height)
        // A transparent window background leaves only what the inflated layout draws.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding.rvParents.addItemDecoration(
            RecyclerViewGridItemMarginDecoration(
                resources.getDimension(
                    R.dimen.default_grid_padding
                ).toInt()
            )
        )

        val parentAdapter = ParentAdapter()

        binding.rvParents.adapter = parentAdapter
        // The arguments are parsed a second time here, and the adapter receives that child's
        // clients list.
        parentAdapter.submitList(ChildFragmentArgs.fromBundle(arguments!!).child.clients)
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }
    /**
     * This is a lateinit held by the class, not the instance, so reading it before any
     * onCreateView has run throws UninitializedPropertyAccessException.
     */
    companion object{
        lateinit var viewModel :ChildViewModel
    }
}
