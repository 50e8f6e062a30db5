/*
 * Keeps typed references to nine child views of a layout with a LinearLayout root. They include
 * two EditText fields, a Button, a CheckBox, a CountDownView, a LinearLayout and several text and
 * image views. bind looks each one up by id in a fixed order, with each check nested inside the
 * success of the one before. It builds the holder only when every view exists, and otherwise
 * throws with the name of the first view not found.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norronor.amap.R;
import com.norronor.app.widget.CountDownView;

public final class BindPhoneActivityBinding implements ViewBinding {
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final CheckBox cbAgree;
    @NonNull
    public final CountDownView countDownView;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final LinearLayout llAgree;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final TextView tvService;
    /**
     * Although named like a generic view, this field is typed ImageView, so the view under vClear
     * must be an ImageView for bind's cast to succeed.
     */
    @NonNull
    public final ImageView vClear;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }

    public BindPhoneActivityBinding(@NonNull LinearLayout rootLayout, @NonNull Button btnConfirm, @NonNull CheckBox cbAgree, @NonNull CountDownView countDownView, @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull LinearLayout llAgree, @NonNull TextView tvPrivacy, @NonNull TextView tvService, @NonNull ImageView vClear) {
        this.rootLayout = rootLayout;
        this.btnConfirm = btnConfirm;
        this.cbAgree = cbAgree;
        this.countDownView = countDownView;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.llAgree = llAgree;
        this.tvPrivacy = tvPrivacy;
        this.tvService = tvService;
        this.vClear = vClear;
    }

    @NonNull
    public static BindPhoneActivityBinding bind(@NonNull View rootView) {
        // btnConfirm's id comes from one R class and every later id from another. Each lookup and
        // the id saved for the error message use the same class, so any edit must keep each pair
        // in step.
        int id = R.id.btnConfirm;
        Button btnConfirm = (Button) rootView.findViewById(R.id.btnConfirm);
        if (btnConfirm != null) {
            id = com.xiangshuai.am.R.id.cbAgree;
            CheckBox cbAgree = (CheckBox) rootView.findViewById(com.xiangshuai.am.R.id.cbAgree);
            if (cbAgree != null) {
                id = com.xiangshuai.am.R.id.countDownView;
                CountDownView countDownView = (CountDownView) rootView.findViewById(com.xiangshuai.am.R.id.countDownView);
                if (countDownView != null) {
                    // Example: if btnConfirm, cbAgree and countDownView are found but etCode
                    // returns null, id still holds etCode's value when control reaches the throw,
                    // and the message names etCode.
                    id = com.xiangshuai.am.R.id.etCode;
                    EditText etCode = (EditText) rootView.findViewById(com.xiangshuai.am.R.id.etCode);
                    if (etCode != null) {
                        id = com.xiangshuai.am.R.id.etPhone;
                        EditText etPhone = (EditText) rootView.findViewById(com.xiangshuai.am.R.id.etPhone);
                        if (etPhone != null) {
                            id = com.xiangshuai.am.R.id.llAgree;
                            LinearLayout llAgree = (LinearLayout) rootView.findViewById(com.xiangshuai.am.R.id.llAgree);
                            if (llAgree != null) {
                                id = com.xiangshuai.am.R.id.tvPrivacy;
                                TextView tvPrivacy = (TextView) rootView.findViewById(com.xiangshuai.am.R.id.tvPrivacy);
                                if (tvPrivacy != null) {
                                    id = com.xiangshuai.am.R.id.tvService;
                                    TextView tvService = (TextView) rootView.findViewById(com.xiangshuai.am.R.id.tvService);
                                    if (tvService != null) {
                                        id = com.xiangshuai.am.R.id.vClear;
                                        ImageView vClear = (ImageView) rootView.findViewById(com.xiangshuai.am.R.id.vClear);
                                        if (vClear != null) {
                                            // The cast to LinearLayout happens only after all nine
                                            // lookups succeed, so a wrong root type surfaces as
                                            // ClassCastException rather than the missing-view
                                            // message.
                                            return new BindPhoneActivityBinding((LinearLayout) rootView, btnConfirm, cbAgree, countDownView, etCode, etPhone, llAgree, tvPrivacy, tvService, vClear);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the tracked id is turned into its resource
        // name so the message points at that view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
