/*
 * Base binding type for the echo_settings_dialog_fragment layout. It holds eight of the layout's
 * views as final fields, keeps the bindable EchoSettingItemViewModel and offers static inflate and
 * bind factories. Every factory ends in inflateInternal or bind with
 * R.layout.echo_settings_dialog_fragment. The abstract setSettingItemViewModel leaves it to the
 * concrete subclass to decide what storing a view model does to the views.
 */
package ru.renmevia.socpayment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.renmevia.socpayment.R;
import ru.renmevia.socpayment.ui.viewmodels.EchoSettingItemViewModel;
import ru.renmevia.socpayment.ui.views.StatusToolbar;

public abstract class EchoSettingsDialogFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton checkEchoBtn;
    @NonNull
    public final TextView echoMessageDesc;
    @NonNull
    public final TextView echoMessageText;
    @NonNull
    public final ImageView echoProgressImage;
    @NonNull
    public final TextView echoSettingDescription;
    @NonNull
    public final Guideline guidelineEnd;
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final StatusToolbar settingsToolbar;
    /**
     * Written by the subclass setter and returned by getSettingItemViewModel. It is null until a
     * view model is set.
     */
    @Bindable
    protected EchoSettingItemViewModel mSettingItemViewModel;
    /**
     * The views arrive already looked up by the subclass, and _localFieldCount tells the
     * superclass how many observable fields the subclass will track.
     */
    protected EchoSettingsDialogFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatButton checkEchoBtn, TextView echoMessageDesc,
        TextView echoMessageText, ImageView echoProgressImage, TextView echoSettingDescription,
        Guideline guidelineEnd, Guideline guidelineStart, StatusToolbar settingsToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkEchoBtn = checkEchoBtn;
        this.echoMessageDesc = echoMessageDesc;
        this.echoMessageText = echoMessageText;
        this.echoProgressImage = echoProgressImage;
        this.echoSettingDescription = echoSettingDescription;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.settingsToolbar = settingsToolbar;
    }

    public abstract void setSettingItemViewModel(@Nullable EchoSettingItemViewModel SettingItemViewModel);

    @Nullable
    public EchoSettingItemViewModel getSettingItemViewModel() {
        return mSettingItemViewModel;
    }

    @NonNull
    public static EchoSettingsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument pass DataBindingUtil's default component. The
        // deprecated overloads take it explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EchoSettingsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot false, the
        // inflated view is not added to root.
        return ViewDataBinding.<EchoSettingsDialogFragmentBinding>inflateInternal(inflater, R.layout.echo_settings_dialog_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static EchoSettingsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EchoSettingsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attaching, so the result must be added to a container by
        // the caller.
        return ViewDataBinding.<EchoSettingsDialogFragmentBinding>inflateInternal(inflater, R.layout.echo_settings_dialog_fragment, null, false, component);
    }

    @NonNull
    public static EchoSettingsDialogFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EchoSettingsDialogFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one, casting
        // the result to this type.
        return (EchoSettingsDialogFragmentBinding)bind(component, view, R.layout.echo_settings_dialog_fragment);
    }
}
