/*
 * Data-binding class for the change_psw_activity layout that ties its views to a
 * ChangePasswordPresenter. The constructor looks up eight views by slot and marks everything
 * dirty. setViewModel or invalidateAll set bits in mDirtyFlags and ask for a rebind, and the
 * framework later calls executeBindings. That method clears the bits and copies the presenter's
 * click listener, two text watchers and checkbox listener onto the views. With a null presenter,
 * or none set, all of those listeners end up removed.
 */
package com.dalvetia.dalvetia.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.password.ChangePasswordPresenter;

public class ChangePswBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to slots 5 to 7 of the bindings array.
     * Slots 0 to 4 are the tagged views, whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_back_btn, 6);
        sViewsWithIds.put(R.id.toolbar_title, 7);
    }
    // views
    public final CheckBox pswCheckbox;
    public final TextView backButton;
    public final EditText confirm;
    public final EditText pwd;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    private final Button mboundView1;
    // variables
    private ChangePasswordPresenter mViewModel;
    // listeners
    private ClickHandler mPresenterOnClickAndroidViewViewOnClickListener;
    private android.text.TextWatcher mBoundPwdWatcher;
    private android.text.TextWatcher mBoundConfirmWatcher;
    private final FrameLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings is true from the start; the constructor then
     * narrows it to the invalidate-all bit.
     */
    private long mDirtyFlags = -1L;

    public ChangePswBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 is the number of slots. The button sits in slot 4, with confirm and pwd in slots 1 and
        // 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[4];
        this.mboundView1.setTag(null);
        this.confirm = (EditText) bindings[1];
        this.confirm.setTag(null);
        this.pwd = (EditText) bindings[2];
        this.pwd.setTag(null);
        this.pswCheckbox = (CheckBox) bindings[3];
        this.pswCheckbox.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        this.backButton = (TextView) bindings[6];
        this.toolbarTitle = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit (flag 1 below); 0x1 (flag 0) marks the presenter.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Id 1 is the viewModel variable; any other id returns false, so the caller knows nothing was
     * set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        case 1 :
            setViewModel((com.dalvetia.dalvetia.password.ChangePasswordPresenter) variable);
            return true;
        }
        return false;
    }

    /**
     * Binding is deferred: this only records the presenter, sets bit 0x1 and schedules
     * executeBindings, so the views keep their old listeners until then.
     */
    public void setViewModel(com.dalvetia.dalvetia.password.ChangePasswordPresenter viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public com.dalvetia.dalvetia.password.ChangePasswordPresenter getViewModel() {
        return mViewModel;
    }

    /**
     * No observable fields are bound, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock. A setViewModel arriving during binding
        // therefore sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable declarations
        android.text.TextWatcher presenterPwdWatcher = null;
        android.text.TextWatcher presenterConfirmWatcher = null;
        ClickHandler presenterOnClickAndroidViewViewOnClickListener = null;
        com.dalvetia.dalvetia.password.ChangePasswordPresenter presenter = mViewModel;
        android.widget.CompoundButton.OnCheckedChangeListener presenterOnPswCheckChanged = null;

        // Mask 0x3 matches either a new presenter or invalidate-all. If the presenter is null,
        // every local stays null and the block below clears the listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                // read presenter.pwdWatcher
                presenterPwdWatcher = presenter.pwdWatcher;
                // click handler bound to presenter
                if (mPresenterOnClickAndroidViewViewOnClickListener == null) {
                    // One handler is created lazily and reused. Its setViewModel returns null for
                    // a null presenter, which leaves the button with no listener.
                    mPresenterOnClickAndroidViewViewOnClickListener = new ClickHandler();
                }
                presenterOnClickAndroidViewViewOnClickListener = mPresenterOnClickAndroidViewViewOnClickListener.setViewModel(presenter);
                // read presenter.onPswCheckChanged
                presenterOnPswCheckChanged = presenter.onPswCheckChanged;
                // read presenter.confirmWatcher
                presenterConfirmWatcher = presenter.confirmWatcher;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(presenterOnClickAndroidViewViewOnClickListener);
            // The watchers of the previous presenter come off first, and a null one is not added.
            this.confirm.removeTextChangedListener(mBoundConfirmWatcher);
            this.pwd.removeTextChangedListener(mBoundPwdWatcher);
            if ((mBoundConfirmWatcher = presenterConfirmWatcher) != null) this.confirm.addTextChangedListener(presenterConfirmWatcher);
            if ((mBoundPwdWatcher = presenterPwdWatcher) != null) this.pwd.addTextChangedListener(presenterPwdWatcher);
            this.pswCheckbox.setOnCheckedChangeListener(presenterOnPswCheckChanged);
        }
    }

    public static ChangePswBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a parent and an attach flag, inflation goes through DataBindingUtil, which builds the
     * binding for this layout.
     */
    public static ChangePswBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.change_psw_activity, root, attachToRoot, bindingComponent);
    }
    public static ChangePswBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ChangePswBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the root view.
        return bind(inflater.inflate(R.layout.change_psw_activity, null, false), bindingComponent);
    }
    public static ChangePswBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ChangePswBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/change_psw_activity_0 is accepted; a view from any other
        // layout throws a RuntimeException naming its tag.
        if (!"layout/change_psw_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangePswBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    public static class ClickHandler implements android.view.View.OnClickListener {
        private ChangePasswordPresenter value;
        /**
         * Returns this only when the presenter is non-null, so the result can go straight to
         * setOnClickListener.
         */
        public ClickHandler setViewModel(ChangePasswordPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards each click on the bound button to the presenter's onClick.
            this.value.onClick(view); 
        }
    }
}
