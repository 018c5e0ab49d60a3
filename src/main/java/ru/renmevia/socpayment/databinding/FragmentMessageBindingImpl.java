/*
 * Binds a MessageFragment to its layout, copying six of the fragment's MutableLiveData values onto
 * the views: message text and description, a background drawable for progressImage, and the action
 * button's text, visibility and enabled state. Each LiveData owns one local field slot, 0 to 5,
 * and one dirty bit with the same index; bit 0x40 marks a new fragment and bit 0x80 a full
 * invalidate. setFragment and the LiveData observers set bits and request a rebind.
 * executeBindings then re-reads only the values whose own bit, or 0x40 or 0x80, is set. Each
 * re-read also re-registers the observer through updateLiveDataRegistration, so swapping the
 * fragment moves observation to the new fragment's LiveData objects.
 */
package ru.renmevia.socpayment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.renmevia.socpayment.R;

public class FragmentMessageBindingImpl extends FragmentMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is located by id, at slot 5; the other slots come from tagged views,
        // and the toolbar gets no bound values in executeBindings.
        sViewsWithIds.put(R.id.status_toolbar, 5);
    }
    /**
     * Root view, held here only so its tag can be cleared; no value is bound to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, hold the root, four bound views and the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 6, tells the base class how many LiveData slots to keep for
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (ru.renmevia.socpayment.ui.views.StatusToolbar) bindings[5]
            );
        // Each bound view's tag is cleared after mapping, so it no longer carries the marker it
        // held in the layout.
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageDesc.setTag(null);
        this.messageText.setTag(null);
        this.progressImage.setTag(null);
        // Storing the binding on the root lets DataBindingUtil.getBinding find this instance from
        // the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80 alone, replacing the all-ones start value; every read mask in
                // executeBindings includes 0x80, so all six values are re-read.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, matching notifyPropertyChanged(5) in setFragment; any
        // other id returns false.
        if (5 == variableId) {
            setFragment((ru.renmevia.socpayment.ui.fragment.MessageFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ru.renmevia.socpayment.ui.fragment.MessageFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x40 is in every mask, so a new fragment, or null, makes executeBindings re-read
            // all six LiveData values and move each registration.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 messageDesc, 1
        // mainBackground, 2 messageText, 3 isBtnVisible, 4 btnText, 5 isBtnEnabled; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentMessageDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFragmentMainBackground((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeFragmentMessageText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFragmentIsBtnVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeFragmentBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeFragmentIsBtnEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentMessageDesc(androidx.lifecycle.MutableLiveData<java.lang.String> FragmentMessageDesc, int fieldId) {
        // Only field id 0 counts as a change; setting bit 0x1 and returning true lets the base
        // class schedule a rebind that re-applies only the description text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentMainBackground(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> FragmentMainBackground, int fieldId) {
        // Sets bit 0x2, so the next bind re-applies only the progressImage background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentMessageText(androidx.lifecycle.MutableLiveData<java.lang.String> FragmentMessageText, int fieldId) {
        // Sets bit 0x4, for the message text only.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentIsBtnVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FragmentIsBtnVisible, int fieldId) {
        // Sets bit 0x8, so the next bind recomputes only the button's VISIBLE or GONE state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> FragmentBtnText, int fieldId) {
        // Sets bit 0x10, for the button text only.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentIsBtnEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FragmentIsBtnEnabled, int fieldId) {
        // Sets bit 0x20, for the button's enabled state only.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock means any change during this pass sets
            // new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String fragmentMessageDescGetValue = null;
        java.lang.String fragmentMessageTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> fragmentMessageDesc = null;
        int fragmentIsBtnVisibleViewVISIBLEViewGONE = 0;
        boolean fragmentIsBtnEnabledBooleanTrueBooleanFalse = false;
        java.lang.Boolean fragmentIsBtnEnabledGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> fragmentMainBackground = null;
        java.lang.Boolean fragmentIsBtnVisibleGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> fragmentMessageText = null;
        boolean fragmentIsBtnVisibleBooleanTrueBooleanFalse = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> fragmentIsBtnVisible = null;
        android.graphics.drawable.Drawable fragmentMainBackgroundGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> fragmentBtnText = null;
        ru.renmevia.socpayment.ui.fragment.MessageFragment fragment = mFragment;
        java.lang.String fragmentBtnTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> fragmentIsBtnEnabled = null;

        // 0xff covers the six value bits plus 0x40 and 0x80; each inner block tests its own bit
        // together with 0xc0.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (fragment != null) {
                        // read fragment.messageDesc
                        fragmentMessageDesc = fragment.getMessageDesc();
                    }
                    // Called even when the LiveData is null, so the observer on a previous
                    // fragment's LiveData is dropped rather than left attached.
                    updateLiveDataRegistration(0, fragmentMessageDesc);


                    // A null fragment or LiveData leaves the value null, and null is then passed
                    // to the description view as its text.
                    if (fragmentMessageDesc != null) {
                        // read fragment.messageDesc.getValue()
                        fragmentMessageDescGetValue = fragmentMessageDesc.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (fragment != null) {
                        // read fragment.mainBackground
                        fragmentMainBackground = fragment.getMainBackground();
                    }
                    // Same re-registration for slot 1; a null drawable is later passed to
                    // setBackground and removes the background.
                    updateLiveDataRegistration(1, fragmentMainBackground);


                    if (fragmentMainBackground != null) {
                        // read fragment.mainBackground.getValue()
                        fragmentMainBackgroundGetValue = fragmentMainBackground.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (fragment != null) {
                        // read fragment.messageText
                        fragmentMessageText = fragment.getMessageText();
                    }
                    updateLiveDataRegistration(2, fragmentMessageText);


                    if (fragmentMessageText != null) {
                        // read fragment.messageText.getValue()
                        fragmentMessageTextGetValue = fragmentMessageText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (fragment != null) {
                        // read fragment.isBtnVisible
                        fragmentIsBtnVisible = fragment.isBtnVisible();
                    }
                    updateLiveDataRegistration(3, fragmentIsBtnVisible);


                    if (fragmentIsBtnVisible != null) {
                        // read fragment.isBtnVisible.getValue()
                        fragmentIsBtnVisibleGetValue = fragmentIsBtnVisible.getValue();
                    }


                    // read safeUnbox(fragment.isBtnVisible.getValue())
                    fragmentIsBtnVisibleBooleanTrueBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(fragmentIsBtnVisibleGetValue);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(fragmentIsBtnVisibleBooleanTrueBooleanFalse) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read safeUnbox(fragment.isBtnVisible.getValue()) ? View.VISIBLE : View.GONE
                    fragmentIsBtnVisibleViewVISIBLEViewGONE = ((fragmentIsBtnVisibleBooleanTrueBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (fragment != null) {
                        // read fragment.btnText
                        fragmentBtnText = fragment.getBtnText();
                    }
                    // Slot 4 now tracks the current btnText LiveData, whose value becomes the
                    // action button's text.
                    updateLiveDataRegistration(4, fragmentBtnText);


                    if (fragmentBtnText != null) {
                        // read fragment.btnText.getValue()
                        fragmentBtnTextGetValue = fragmentBtnText.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (fragment != null) {
                        // read fragment.isBtnEnabled
                        fragmentIsBtnEnabled = fragment.isBtnEnabled();
                    }
                    updateLiveDataRegistration(5, fragmentIsBtnEnabled);


                    if (fragmentIsBtnEnabled != null) {
                        // read fragment.isBtnEnabled.getValue()
                        fragmentIsBtnEnabledGetValue = fragmentIsBtnEnabled.getValue();
                    }


                    // read safeUnbox(fragment.isBtnEnabled.getValue())
                    fragmentIsBtnEnabledBooleanTrueBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(fragmentIsBtnEnabledGetValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(fragmentIsBtnEnabledBooleanTrueBooleanFalse) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }
        // Each view is written only when its own bit or 0xc0 is set; for example, a change to
        // btnText alone sets 0x10, which matches 0xd0 here but none of the other masks.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, fragmentBtnTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
            this.actionButton.setVisibility(fragmentIsBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.actionButton.setEnabled(fragmentIsBtnEnabledBooleanTrueBooleanFalse);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageDesc, fragmentMessageDescGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, fragmentMessageTextGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The drawable from mainBackground becomes the background of progressImage, replacing
            // whatever it had before.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.progressImage, fragmentMainBackgroundGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.messageDesc
        flag 1 (0x2L): fragment.mainBackground
        flag 2 (0x4L): fragment.messageText
        flag 3 (0x8L): fragment.isBtnVisible
        flag 4 (0x10L): fragment.btnText
        flag 5 (0x20L): fragment.isBtnEnabled
        flag 6 (0x40L): fragment
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(fragment.isBtnVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(fragment.isBtnVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(fragment.isBtnEnabled.getValue()) ? true : false
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(fragment.isBtnEnabled.getValue()) ? true : false
    flag mapping end*/
}
