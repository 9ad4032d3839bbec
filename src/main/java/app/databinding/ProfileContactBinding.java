/*
 * Binds the profile contact screen: a title text, a recycler view and an included toolbar layout.
 * Each of the four variables (state, title, presenter and layout manager) sets one bit of
 * dirtyFlags and requests a rebind. executeBindings snapshots and clears the flags under the lock,
 * updates only the views whose bits are set, and then runs the toolbar's own pending bindings. Bit
 * 0x20 marks a full rebind, and invalidateAll sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.upgroup.upfit.R;
import rs.pelveno.app.BR;

public final class ProfileContactBinding extends app.databinding.ListToolbarBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final android.util.SparseIntArray viewIds;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    static {
        // Seven slots: the root, the title, the recycler view, the included toolbar and three
        // views found by id.
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar layout is included inside the view at slot 0, and its binding is stored in
        // slot 3.
        includes.setIncludes(
            0, new String[] {"profile_title_header"}, new int[] {3}, new int[] {R.layout.profile_title_header});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.frameLayout4, 4);
        viewIds.put(R.id.guideline6, 5);
        viewIds.put(R.id.textView44, 6);
    }

    public ProfileContactBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private ProfileContactBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (app.databinding.ToolbarBaseBinding) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        // Registers this binding as the container of the included toolbar binding.
        setContainedBinding(this.mToolbar);
        mTitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        // Reading and clearing under the lock means a setter that runs meanwhile leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        app.callbacks.ActionCallback stateValue = this.mState;
        java.lang.String titleValue = this.mTitle;
        app.contact.adapter.ContactOfficeAdapter presenterValue = this.mPresenter;
        androidx.recyclerview.widget.LinearLayoutManager layoutManagerValue = this.mLayoutManager;
        // Each mask pairs one variable's bit with the full-rebind bit 0x20. For example, after
        // setTitle alone only 0x4 is set, so titleFlags is 0x4 and the other masks are 0.
        final long fullRebindFlags = (dirtyFlags & 0x20L);
        final long titleFlags = (dirtyFlags & 0x24L);
        final long stateFlags = (dirtyFlags & 0x22L);
        final long presenterFlags = (dirtyFlags & 0x28L);
        final long layoutManagerFlags = (dirtyFlags & 0x30L);

        if ((presenterFlags) != 0) {
            app.util.RecyclerViewUtilsKt.bindAdapter(this.recyclerView, presenterValue);
        }
        if ((layoutManagerFlags) != 0) {
            app.util.RecyclerViewUtilsKt.bindLayoutManager(this.recyclerView, layoutManagerValue);
        }
        // The toolbar's color and title are constants, so they are pushed only on a full rebind.
        if ((fullRebindFlags) != 0) {
            mToolbar.setIndex(ViewDataBinding.getColorFromResource(getRoot(), R.color.white));
            mToolbar.setTitle(getRoot().getResources().getString(R.string.profile_contact_title));
        }
        if ((stateFlags) != 0) {
            mToolbar.setState(stateValue);
        }
        if ((titleFlags) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, titleValue);
        }
        // Runs after the toolbar variables above are set, so the included layout shows them in
        // this same pass.
        executeBindingsOn(mToolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        // Invalidates the toolbar too, so its views are rebound along with this layout.
        mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setPresenter(app.contact.adapter.ContactOfficeAdapter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // 0x8 is the presenter bit, which presenterFlags combines with 0x20.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        requestRebind();
    }

    @Override
    public final void setState(app.callbacks.ActionCallback state) {
        this.mState = state;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        requestRebind();
    }

    @Override
    public final void setTitle(java.lang.String title) {
        this.mTitle = title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        requestRebind();
    }

    @Override
    public final void setLayoutManager(androidx.recyclerview.widget.LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized(this) {
            // 0x10 is the layout manager bit; when both are dirty, the layout manager is bound
            // after the adapter.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.layoutManager);
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its typed setter. An unknown id returns false, and a value of
        // the wrong type throws ClassCastException.
        if (BR.state == variableId) {
            setState((app.callbacks.ActionCallback) variable);
        } else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((app.contact.adapter.ContactOfficeAdapter) variable);
        } else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.LinearLayoutManager) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
