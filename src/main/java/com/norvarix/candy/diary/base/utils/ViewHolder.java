/*
 * Caches child-view lookups for one root view and offers chainable setters that update those
 * children by id. A holder stores itself in the root view's tag, so getHolder on the same view
 * returns the same holder and its cache. Each setter finds its child through get, does nothing
 * when the child or root is missing, and returns this. Calls can therefore be chained, even on a
 * holder built for a null view.
 */
package com.norvarix.candy.diary.base.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.norvarix.candy.diary.R;
import com.norvarix.candy.diary.application.App;
import com.norvarix.candy.diary.utils.GlideUtils;

/**
 * View 复用基类
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ViewHolder {

    // Maps view ids to the views found for them. Null results are stored too, but get treats a
    // cached null as a miss and searches again on every call.
    private SparseArray<View> viewMap = new SparseArray<>();
    // The root view that get searches; it is null when the holder was built from a null source or
    // after clear.
    public View itemView;


    private ViewHolder(View itemView) {
        if (itemView != null) {
            this.itemView = itemView;
            // Tagging the root is what lets getHolder reuse this holder; it overwrites any tag the
            // view already had.
            this.itemView.setTag(this);
        }
    }

    // After this, get returns only null and every setter does nothing. The root's tag still points
    // here, so getHolder on that view returns this cleared holder.
    public void clear() {
        viewMap.clear();
        itemView = null;
    }

    /**
     * 通过 Activity 获取 ViewHolder，使用 Activity 的 content 布局
     */
    public static ViewHolder getHolder(@Nullable Activity activity) {
        if (activity == null) {
            return new ViewHolder(null);
        }
        // The root is the activity's content frame, so ids anywhere in the content view can be
        // found.
        return getHolder(activity.findViewById(android.R.id.content));
    }

    /**
     * 通过 Fragment 获取 ViewHolder，使用 Fragment 的根 View
     */
    public static ViewHolder getHolder(@Nullable Fragment fragment) {
        if (fragment == null) {
            return new ViewHolder(null);
        }
        // getView is null before the fragment's view exists, which gives an empty holder.
        return getHolder(fragment.getView());
    }

    /**
     * 通过 View 获取 ViewHolder，View 的 tag 中已有则直接复用
     */
    public static ViewHolder getHolder(@Nullable View view) {
        if (view == null) {
            return new ViewHolder(null);
        }
        Object tag = view.getTag();
        // A tag of another type is overwritten when the new holder's constructor runs.
        if (tag != null && tag instanceof ViewHolder) {
            return (ViewHolder) tag;
        }
        return new ViewHolder(view);
    }

    /**
     * 通过 id 查找 View，若已经缓存过查找 SparseArray 中的缓存
     *
     * @param id 需要查找的 view id
     * @return 返回相应的 view，若 id 对应的 View 不存在，返回 null
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T get(@IdRes int id) {
        // The first get for an id searches itemView and caches the result; later calls return the
        // cached view. The cast is unchecked, so asking for the wrong type throws
        // ClassCastException where the caller assigns the result.
        View view = this.viewMap.get(id);
        if (view == null && this.itemView != null) {
            view = this.itemView.findViewById(id);
            this.viewMap.put(id, view);
        }
        return (T) view;
    }

    public ViewHolder setText(@IdRes int resId, CharSequence text) {
        TextView tv = get(resId);
        if (tv != null) {
            tv.setText(text);
        }
        return this;
    }

    public ViewHolder setText(@IdRes int resId, @StringRes int strId) {
        TextView tv = get(resId);
        if (tv != null) {
            tv.setText(strId);
        }
        return this;
    }

    public ViewHolder setTextColor(@IdRes int resId, int color) {
        TextView tv = get(resId);
        if (tv != null) {
            tv.setTextColor(color);
        }
        return this;
    }

    public ViewHolder setImageResource(@IdRes int resId, @DrawableRes int imageResId) {
        ImageView view = get(resId);
        if (view != null) {
            view.setImageResource(imageResId);
        }
        return this;
    }

    public ViewHolder setVisible(@IdRes int resId, boolean visible) {
        View view = get(resId);
        if (view != null) {
            // Hiding uses GONE, so the view also gives up its layout space.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public ViewHolder setEnable(@IdRes int resId, boolean enable) {
        View view = get(resId);
        if (view != null) {
            view.setEnabled(enable);
        }
        return this;
    }

    public ViewHolder setSelected(@IdRes int resId, boolean selected) {
        View view = get(resId);
        if (view != null) {
            view.setSelected(selected);
        }
        return this;
    }

    // This overload sets the listener on the root view itself, not on a child.
    public ViewHolder setClickListener(View.OnClickListener clickListener) {
        if (itemView != null) {
            itemView.setOnClickListener(clickListener);
        }
        return this;
    }

    public ViewHolder setClickListener(@IdRes int resId, View.OnClickListener clickListener) {
        View view = get(resId);
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
        return this;
    }

    public ViewHolder setChildClickListener(@IdRes int resId, @IdRes int childId, View.OnClickListener clickListener) {
        View parent = get(resId);
        if (parent == null) {
            return this;
        }
        // The child is searched under the chosen parent and is not cached, so each call searches
        // again. Picking the parent first selects one child when the same child id appears in
        // several places.
        View view = parent.findViewById(childId);
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
        return this;
    }

    public ViewHolder setLongClickListener(View.OnLongClickListener longClickListener) {
        if (itemView != null) {
            itemView.setOnLongClickListener(longClickListener);
        }
        return this;
    }

    public ViewHolder setLongClickListener(@IdRes int resId, View.OnLongClickListener longClickListener) {
        View view = get(resId);
        if (view != null) {
            view.setOnLongClickListener(longClickListener);
        }
        return this;
    }

    public ViewHolder loadImage(@IdRes int resId, Drawable drawable) {
        ImageView img = get(resId);
        if (img != null) {
            img.setImageDrawable(drawable);
        }
        return this;
    }

    public ViewHolder loadImage(@IdRes int resId, String url) {
        ImageView img = get(resId);
        if (img != null) {
            // Loads through GlideUtils with the application context from App, passing default_head
            // as the fallback image.
            GlideUtils.loadImage(App.instance(), url, img, R.drawable.default_head);

        }
        return this;
    }

    public ViewHolder loadImage(@IdRes int resId, String url,@DrawableRes int defaultDrawable) {
        ImageView img = get(resId);
        if (img != null) {
            GlideUtils.loadImage(App.instance(), url, img, defaultDrawable);
        }
        return this;
    }

    // Takes the ImageView directly, so no id lookup or caching happens.
    public ViewHolder loadImage(ImageView img, String url,@DrawableRes int defaultDrawable) {
        if (img != null) {
            GlideUtils.loadImage(App.instance(), url, img, defaultDrawable);
        }
        return this;
    }
}
