/*
 * Runs the address list screen: initWidget reads the pick flag from the intent and sets up the
 * title bar, and the view binding and the list adapter are both built lazily on first use. The
 * adapter setup attaches the spacing divider, swipe handling and child-click handling to the
 * RecyclerView. An edit tap opens the detail screen, and a detail tap can return the tapped
 * address to the caller as the activity result. The empty state is replaced with a layout whose
 * add button opens the detail screen in add mode.
 */
package com.norronor.category.ui.address

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.norronor.app.base.framework.CommonTitleBarDelegate
import com.norronor.app.base.framework.load.BaseLoadHelper
import com.norronor.category.R
import com.norronor.category.databinding.AddressListActivityBinding
import com.norronor.category.ui.address.detail.AddressDetailActivity

import library.common.framework.ui.adapter.recyclerview.SimpleRecyclerClickListener

class AddressListDelegate : CommonTitleBarDelegate() {

    val viewBinding: AddressListActivityBinding by lazy {
        // Reuses a binding the base class already holds; otherwise it binds the first child of the
        // content container and caches it in viewBindingObj, so later lookups share one instance.
        var binding = getViewBindingObj() as AddressListActivityBinding?
        if (binding == null) {
            // Bind the already inflated content view through the generated static bind(View)
            binding = AddressListActivityBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, getContent().getChildAt(0)) as AddressListActivityBinding
            viewBindingObj = binding
        }
        binding
    }

    /**
     * All RecyclerView setup sits inside this lazy block, so the layout manager, divider and
     * listeners are attached exactly once, on first access. That access must come after the
     * content view is inflated, because it goes through viewBinding.
     */
    val addressListAdapter: AddressListAdapter by lazy {
        viewBinding.rvAddressList.layoutManager = LinearLayoutManager(activity)
        val dividerDecoration =
            RecyclerViewDivider.with(activity).apply {
                // Items are separated by blank space of dp_10 height rather than a drawn line, and
                // no space is added after the last item.
                size(resources.getDimensionPixelSize(R.dimen.dp_10))
                hideLastDivider()
                asSpace()
            }.build()
        dividerDecoration.addTo(viewBinding.rvAddressList)

        val addressListAdapter = AddressListAdapter(activity)
        viewBinding.rvAddressList.adapter = addressListAdapter
        viewBinding.rvAddressList.addOnItemTouchListener(
            SwipeItemLayout.OnSwipeItemTouchListener(
                activity
            )
        )
        viewBinding.rvAddressList.addOnItemTouchListener(object : SimpleRecyclerClickListener() {
            override fun onItemChildClick(view: View, position: Int) {
                super.onItemChildClick(view, position)
                // The click position indexes straight into the adapter's items, so it must match
                // the adapter's current data.
                val address = addressListAdapter.getItem(position)
                when {
                    view.id == R.id.vEdit -> {
                        AddressDetailActivity.edit(activity, address)
                    }

                    view.id == R.id.clDetail -> {
                        // When isCheck is false, the tapped address goes back under the
                        // "addressInfo" extra with RESULT_OK and the list closes. When isCheck is
                        // true, tapping the detail area does nothing here.
                        if (!isCheck) {
                            val intent = Intent()
                            intent.putExtra("addressInfo", address)
                            (activity as AddressListActivity).setResult(Activity.RESULT_OK, intent)
                            (activity as AddressListActivity).finish()
                        }
                    }
                }
            }
        })
        addressListAdapter
    }

    /**
     * Set once in initWidget from the "isCheck" extra, and false when the caller omits it.
     */
    private var isCheck = false

    override fun getContentLayoutId(): Int {
        return R.layout.address_list_activity
    }

    override fun initWidget(intent: Intent) {
        super.initWidget(intent)
        isCheck = intent.getBooleanExtra("isCheck", false);
        setTitle(R.string.address_list_title);
        setRightText(R.string.address_list_add);
    }

    override fun getLoadViewHelper(view: View): BaseLoadHelper {
        // Only the empty view is customised: the tip and button arguments are not used, and the
        // inflated layout always offers the add action.
        return object : BaseLoadHelper(viewBinding.root, activity) {
            override fun emptyView(
                tipText: String?,
                tipImg: Int,
                btnText: String?,
                btnImg: Int,
                btnListener: View.OnClickListener?
            ): View {
                val layoutInflater = LayoutInflater.from(activity)
                val parentView = layoutInflater.inflate(R.layout.address_layout_empty, null)

                val vAdd = parentView.findViewById<View>(R.id.vAdd)
                vAdd.setOnClickListener { AddressDetailActivity.add(activity) }
                return parentView
            }
        }
    }
}
