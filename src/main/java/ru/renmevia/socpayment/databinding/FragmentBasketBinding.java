/*
 * Base binding type for the fragment_basket layout. It exposes seventeen of the layout's views as
 * final fields: buttons, the items RecyclerView, the toolbar, barriers, guidelines, labels and
 * three total-amount containers. It also keeps the bindable BasketViewModel and offers static
 * inflate and bind factories. Every factory ends in inflateInternal or bind with
 * R.layout.fragment_basket. How a new view model reaches the views is left to the concrete
 * subclass through the abstract setBasketViewModel.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.ui.viewmodels.BasketViewModel;
import ru.renmevia.socpayment.ui.views.StatusToolbar;

public abstract class FragmentBasketBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton basketCancelBtn;
    @NonNull
    public final RecyclerView basketItemsRV;
    @NonNull
    public final MaterialButton basketNextBtn;
    @NonNull
    public final MaterialButton basketRecalculateFullBtn;
    @NonNull
    public final StatusToolbar basketToolbar;
    @NonNull
    public final Barrier bottomLabelBarrier;
    @NonNull
    public final Barrier bottomTotalBarrier;
    @NonNull
    public final TextView cardLabel;
    @NonNull
    public final LinearLayoutCompat cardTotalAmountLL;
    @NonNull
    public final TextView cashLabel;
    @NonNull
    public final LinearLayoutCompat cashTotalAmountLL;
    @NonNull
    public final Guideline centerGuideline;
    @NonNull
    public final TextView certLabel;
    @NonNull
    public final LinearLayoutCompat certTotalAmountLL;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final TextView totalTv;
    /**
     * Written by the subclass's setBasketViewModel and read back by getBasketViewModel. It is null
     * until one is set.
     */
    @Bindable
    protected BasketViewModel mBasketViewModel;
    /**
     * The subclass looks the views up and passes them in this fixed order. _localFieldCount is the
     * number of observable fields it tracks, passed straight to the superclass.
     */
    protected FragmentBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton basketCancelBtn, RecyclerView basketItemsRV, MaterialButton basketNextBtn,
        MaterialButton basketRecalculateFullBtn, StatusToolbar basketToolbar,
        Barrier bottomLabelBarrier, Barrier bottomTotalBarrier, TextView cardLabel,
        LinearLayoutCompat cardTotalAmountLL, TextView cashLabel,
        LinearLayoutCompat cashTotalAmountLL, Guideline centerGuideline, TextView certLabel,
        LinearLayoutCompat certTotalAmountLL, Guideline endGuideline, Guideline startGuideline,
        TextView totalTv) {
        // The superclass must be set up before the view fields are assigned, because Java requires
        // super to be called first.
        super(_bindingComponent, _root, _localFieldCount);
        this.basketCancelBtn = basketCancelBtn;
        this.basketItemsRV = basketItemsRV;
        this.basketNextBtn = basketNextBtn;
        this.basketRecalculateFullBtn = basketRecalculateFullBtn;
        this.basketToolbar = basketToolbar;
        this.bottomLabelBarrier = bottomLabelBarrier;
        this.bottomTotalBarrier = bottomTotalBarrier;
        this.cardLabel = cardLabel;
        this.cardTotalAmountLL = cardTotalAmountLL;
        this.cashLabel = cashLabel;
        this.cashTotalAmountLL = cashTotalAmountLL;
        this.centerGuideline = centerGuideline;
        this.certLabel = certLabel;
        this.certTotalAmountLL = certTotalAmountLL;
        this.endGuideline = endGuideline;
        this.startGuideline = startGuideline;
        this.totalTv = totalTv;
    }

    /**
     * Abstract, so each concrete binding decides whether storing the view model also marks fields
     * dirty and schedules a rebind.
     */
    public abstract void setBasketViewModel(@Nullable BasketViewModel basketViewModel);

    @Nullable
    public BasketViewModel getBasketViewModel() {
        return mBasketViewModel;
    }

    @NonNull
    public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component. The
        // overloads without a component all follow this pattern.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot keep their LayoutInflater meaning. When attachToRoot is false,
        // root only supplies layout parameters and the view is not added to it.
        return ViewDataBinding.<FragmentBasketBinding>inflateInternal(inflater, R.layout.fragment_basket, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the no-parent inflate below, with the default component filled in.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root view to a container itself.
        return ViewDataBinding.<FragmentBasketBinding>inflateInternal(inflater, R.layout.fragment_basket, null, false, component);
    }

    @NonNull
    public static FragmentBasketBinding bind(@NonNull View view) {
        // For a view of fragment_basket that is already inflated. It wraps the view in a binding
        // instead of inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBasketBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base bind result to this type, tying it to the R.layout.fragment_basket
        // resource so the matching concrete binding is used.
        return (FragmentBasketBinding)bind(component, view, R.layout.fragment_basket);
    }
}
