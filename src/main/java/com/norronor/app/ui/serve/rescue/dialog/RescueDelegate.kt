/*
 * View side of the rescue form: a fault description box with a live character counter, a
 * three-column photo grid and a photo count label. The grid begins with a single add slot, and the
 * owning dialog reads the text through getContentText, updates the count through setIndex and
 * replaces grid entries through listAdapter. initWidget wires the counter and then forces the grid
 * to be built.
 */
package com.norronor.app.ui.serve.rescue.dialog

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.xiangshuai.am.R
import com.selneren.app.databinding.DialogRescueBinding
import com.norronor.app.base.framework.NoTitleBarDelegate

class RescueDelegate : NoTitleBarDelegate() {

    val viewBinding by lazyBindingView<DialogRescueBinding>()

    override fun getContentLayoutId(): Int = R.layout.dialog_rescue

    /**
     * Public so the dialog can read and replace the photo entries. The first access also sets up
     * the layout, the spacing and the initial add slot.
     */
    val listAdapter by lazy {
        RescuePhotoAdapter(activity).apply {
            viewBinding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
            RecyclerViewDivider.with(activity).apply {
                size(resources.getDimensionPixelSize(com.norronor.amap.R.dimen.dp_10))
                asSpace()
                hideLastDivider()
            }.build().addTo(viewBinding.recyclerView)
            viewBinding.recyclerView.adapter = this
            // a null entry is the "add photo" slot
            setDataSource(mutableListOf<Photo?>(null))
        }
    }


    override fun initWidget() {
        super.initWidget()

        initView()
        // Touching the lazy property builds the grid now, so the add slot shows as soon as the
        // form opens.
        listAdapter
    }

    private fun initView(){
        viewBinding.contentEditText.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length out of 1000; for example, 12 characters read "12/1000".
                // This code only shows the limit and does not enforce it.
                viewBinding.countText.text = "${s.toString().length}/1000"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    fun getContentText() :String{
        return viewBinding.contentEditText.text.toString()
    }

    fun setIndex(index : Int){
        // For example, setIndex(4) shows "4/6".
        viewBinding.indexText.text = "${index}/6"
    }
}
