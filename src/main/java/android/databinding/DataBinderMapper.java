package android.databinding;

import android.view.View;

import com.dalvetia.dalvetia.R;
import com.dalvetia.dalvetia.binding.ChangePswBinding;

/**
 * Maps the app's one binding layout (change_psw_activity) to its binding class, for
 * DataBindingUtil and ViewDataBinding.
 */
class DataBinderMapper {
    static int TARGET_MIN_SDK = 16;

    /**
     * Variable names by BR id: 0 is "_all", 1 the layout's viewModel variable.
     */
    private static final String[] BR_KEYS = {"_all", "viewModel"};

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.change_psw_activity) {
            return ChangePswBinding.bind(view, bindingComponent);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        if ("layout/change_psw_activity_0".equals(tag)) {
            return R.layout.change_psw_activity;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        if (id < 0 || id >= BR_KEYS.length) {
            return null;
        }
        return BR_KEYS[id];
    }
}
