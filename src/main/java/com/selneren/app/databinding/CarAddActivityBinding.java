/*
 * Holds typed references to twenty-eight views inside a layout whose root is a NestedScrollView: a
 * Button, two TableLayouts, eight TableRows, three RoundImageViews, three LinearLayouts, three
 * EditTexts, six TextViews, an ImageView and a plain View. bind finds each view by id under the
 * root, in the same order the fields are declared. It breaks out at the first missing view and
 * throws with its resource name. On success it passes the cast root and every found view to the
 * constructor. Instances only keep these references in final fields, and getRoot returns the root.
 */
package com.selneren.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.xiangshuai.am.R;

import library.common.framework.ui.widget.RoundImageView;

public final class CarAddActivityBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView because bind casts the root to it; every other view is searched
     * for beneath this root, and a root of another class fails at that cast.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final TableLayout buyTabLayout;

    @NonNull
    public final TableLayout carTabLayout;

    @NonNull
    public final EditText etDeviceCode;

    @NonNull
    public final ImageView ivDeviceCodeScan;

    @NonNull
    public final RoundImageView ivDriverFront;

    @NonNull
    public final RoundImageView ivDriverOther;

    @NonNull
    public final RoundImageView ivInvoice;

    /**
     * Declared as plain View, so bind accepts any view class under this id and the field offers
     * only View methods.
     */
    @NonNull
    public final View lineDeviceCode;

    @NonNull
    public final LinearLayout llDriverFrontDel;

    @NonNull
    public final LinearLayout llDriverOtherDel;

    @NonNull
    public final LinearLayout llInvoiceDel;

    @NonNull
    public final TableRow trBuyAmount;

    @NonNull
    public final TableRow trBuyTime;

    @NonNull
    public final TableRow trCarBrand;

    @NonNull
    public final TableRow trCarColor;

    @NonNull
    public final TableRow trCarEnginNo;

    @NonNull
    public final TableRow trCarModel;

    @NonNull
    public final TableRow trCarVin;

    @NonNull
    public final TableRow trDeviceCode;

    @NonNull
    public final TextView tvBuyAmount;

    @NonNull
    public final TextView tvBuyTime;

    @NonNull
    public final TextView tvCarBrand;

    @NonNull
    public final TextView tvCarColor;

    /**
     * Despite the tv prefix this is an EditText, as is tvCarVin below; the typed lookup in bind
     * throws ClassCastException if the layout puts a plain TextView under either id.
     */
    @NonNull
    public final EditText tvCarEnginNo;

    @NonNull
    public final TextView tvCarModel;

    @NonNull
    public final EditText tvCarVin;

    @NonNull
    public final TextView tvPurchaserName;

    /**
     * Takes the root and the twenty-eight views in the order they are declared and assigned, which
     * is also the order bind passes them. Many neighbouring parameters share a type, so swapping
     * two of them compiles without complaint and leaves fields pointing at each other's views.
     */
    public CarAddActivityBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSave,
            @NonNull TableLayout buyTabLayout, @NonNull TableLayout carTabLayout,
            @NonNull EditText etDeviceCode, @NonNull ImageView ivDeviceCodeScan,
            @NonNull RoundImageView ivDriverFront, @NonNull RoundImageView ivDriverOther,
            @NonNull RoundImageView ivInvoice, @NonNull View lineDeviceCode,
            @NonNull LinearLayout llDriverFrontDel, @NonNull LinearLayout llDriverOtherDel,
            @NonNull LinearLayout llInvoiceDel, @NonNull TableRow trBuyAmount,
            @NonNull TableRow trBuyTime, @NonNull TableRow trCarBrand, @NonNull TableRow trCarColor,
            @NonNull TableRow trCarEnginNo, @NonNull TableRow trCarModel,
            @NonNull TableRow trCarVin, @NonNull TableRow trDeviceCode,
            @NonNull TextView tvBuyAmount, @NonNull TextView tvBuyTime, @NonNull TextView tvCarBrand,
            @NonNull TextView tvCarColor, @NonNull EditText tvCarEnginNo,
            @NonNull TextView tvCarModel, @NonNull EditText tvCarVin,
            @NonNull TextView tvPurchaserName) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.buyTabLayout = buyTabLayout;
        this.carTabLayout = carTabLayout;
        this.etDeviceCode = etDeviceCode;
        this.ivDeviceCodeScan = ivDeviceCodeScan;
        this.ivDriverFront = ivDriverFront;
        this.ivDriverOther = ivDriverOther;
        this.ivInvoice = ivInvoice;
        this.lineDeviceCode = lineDeviceCode;
        this.llDriverFrontDel = llDriverFrontDel;
        this.llDriverOtherDel = llDriverOtherDel;
        this.llInvoiceDel = llInvoiceDel;
        this.trBuyAmount = trBuyAmount;
        this.trBuyTime = trBuyTime;
        this.trCarBrand = trCarBrand;
        this.trCarColor = trCarColor;
        this.trCarEnginNo = trCarEnginNo;
        this.trCarModel = trCarModel;
        this.trCarVin = trCarVin;
        this.trDeviceCode = trDeviceCode;
        this.tvBuyAmount = tvBuyAmount;
        this.tvBuyTime = tvBuyTime;
        this.tvCarBrand = tvCarBrand;
        this.tvCarColor = tvCarColor;
        this.tvCarEnginNo = tvCarEnginNo;
        this.tvCarModel = tvCarModel;
        this.tvCarVin = tvCarVin;
        this.tvPurchaserName = tvPurchaserName;
    }

    /**
     * Returns the stored root, the NestedScrollView that bind received.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Each step sets id before calling findViewById, so when the null check breaks out, the error
     * code below reads the id of exactly that step. A step added without its own assignment would
     * report the previous view's id instead.
     */
    @NonNull
    public static CarAddActivityBinding bind(@NonNull View rootView) {
        // On leaving the block early, id holds the view that was not found.
        int id;
        // Leaving this block by break is the only route to the throw; the success path returns
        // from inside the block.
        missingId: {
            id = R.id.btnSave;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.buyTabLayout;
            TableLayout buyTabLayout = rootView.findViewById(id);
            if (buyTabLayout == null) {
                break missingId;
            }

            id = R.id.carTabLayout;
            TableLayout carTabLayout = rootView.findViewById(id);
            if (carTabLayout == null) {
                break missingId;
            }

            id = R.id.etDeviceCode;
            EditText etDeviceCode = rootView.findViewById(id);
            if (etDeviceCode == null) {
                break missingId;
            }

            id = R.id.ivDeviceCodeScan;
            ImageView ivDeviceCodeScan = rootView.findViewById(id);
            if (ivDeviceCodeScan == null) {
                break missingId;
            }

            id = R.id.ivDriverFront;
            RoundImageView ivDriverFront = rootView.findViewById(id);
            if (ivDriverFront == null) {
                break missingId;
            }

            id = R.id.ivDriverOther;
            RoundImageView ivDriverOther = rootView.findViewById(id);
            if (ivDriverOther == null) {
                break missingId;
            }

            id = R.id.ivInvoice;
            RoundImageView ivInvoice = rootView.findViewById(id);
            if (ivInvoice == null) {
                break missingId;
            }

            // Any view class satisfies this lookup, since the local is typed View.
            id = R.id.lineDeviceCode;
            View lineDeviceCode = rootView.findViewById(id);
            if (lineDeviceCode == null) {
                break missingId;
            }

            id = R.id.llDriverFrontDel;
            LinearLayout llDriverFrontDel = rootView.findViewById(id);
            if (llDriverFrontDel == null) {
                break missingId;
            }

            id = R.id.llDriverOtherDel;
            LinearLayout llDriverOtherDel = rootView.findViewById(id);
            if (llDriverOtherDel == null) {
                break missingId;
            }

            id = R.id.llInvoiceDel;
            LinearLayout llInvoiceDel = rootView.findViewById(id);
            if (llInvoiceDel == null) {
                break missingId;
            }

            // The eight TableRow lookups run back to back from trBuyAmount to trDeviceCode, so a
            // layout missing several rows reports whichever comes first in this run.
            id = R.id.trBuyAmount;
            TableRow trBuyAmount = rootView.findViewById(id);
            if (trBuyAmount == null) {
                break missingId;
            }

            id = R.id.trBuyTime;
            TableRow trBuyTime = rootView.findViewById(id);
            if (trBuyTime == null) {
                break missingId;
            }

            id = R.id.trCarBrand;
            TableRow trCarBrand = rootView.findViewById(id);
            if (trCarBrand == null) {
                break missingId;
            }

            id = R.id.trCarColor;
            TableRow trCarColor = rootView.findViewById(id);
            if (trCarColor == null) {
                break missingId;
            }

            id = R.id.trCarEnginNo;
            TableRow trCarEnginNo = rootView.findViewById(id);
            if (trCarEnginNo == null) {
                break missingId;
            }

            id = R.id.trCarModel;
            TableRow trCarModel = rootView.findViewById(id);
            if (trCarModel == null) {
                break missingId;
            }

            id = R.id.trCarVin;
            TableRow trCarVin = rootView.findViewById(id);
            if (trCarVin == null) {
                break missingId;
            }

            id = R.id.trDeviceCode;
            TableRow trDeviceCode = rootView.findViewById(id);
            if (trDeviceCode == null) {
                break missingId;
            }

            id = R.id.tvBuyAmount;
            TextView tvBuyAmount = rootView.findViewById(id);
            if (tvBuyAmount == null) {
                break missingId;
            }

            id = R.id.tvBuyTime;
            TextView tvBuyTime = rootView.findViewById(id);
            if (tvBuyTime == null) {
                break missingId;
            }

            id = R.id.tvCarBrand;
            TextView tvCarBrand = rootView.findViewById(id);
            if (tvCarBrand == null) {
                break missingId;
            }

            id = R.id.tvCarColor;
            TextView tvCarColor = rootView.findViewById(id);
            if (tvCarColor == null) {
                break missingId;
            }

            // The EditText type of this local is checked at assignment, so an ordinary TextView
            // with this id throws ClassCastException rather than breaking to the missing-id
            // report.
            id = R.id.tvCarEnginNo;
            EditText tvCarEnginNo = rootView.findViewById(id);
            if (tvCarEnginNo == null) {
                break missingId;
            }

            id = R.id.tvCarModel;
            TextView tvCarModel = rootView.findViewById(id);
            if (tvCarModel == null) {
                break missingId;
            }

            id = R.id.tvCarVin;
            EditText tvCarVin = rootView.findViewById(id);
            if (tvCarVin == null) {
                break missingId;
            }

            id = R.id.tvPurchaserName;
            TextView tvPurchaserName = rootView.findViewById(id);
            if (tvPurchaserName == null) {
                break missingId;
            }

            // With every lookup passed, the root is cast and handed over with the found views. The
            // argument order must match the constructor's parameter order, because several
            // adjacent arguments share a type and a swap would not be caught at compile time.
            return new CarAddActivityBinding((NestedScrollView) rootView, btnSave, buyTabLayout,
                    carTabLayout, etDeviceCode, ivDeviceCodeScan, ivDriverFront, ivDriverOther,
                    ivInvoice, lineDeviceCode, llDriverFrontDel, llDriverOtherDel, llInvoiceDel,
                    trBuyAmount, trBuyTime, trCarBrand, trCarColor, trCarEnginNo, trCarModel,
                    trCarVin, trDeviceCode, tvBuyAmount, tvBuyTime, tvCarBrand, tvCarColor,
                    tvCarEnginNo, tvCarModel, tvCarVin, tvPurchaserName);
        }
        // Converts the recorded id into its resource name for the message; for example, if
        // trCarVin were the first absent view, its name is what appears.
        // Resources.NotFoundException is thrown instead if rootView's resources do not know the
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as this exception carrying the name, never as a binding returned
        // with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
