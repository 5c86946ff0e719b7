/*
 * Supplies one page per Element to a ViewPager, each page being an ImageView that Glide fills from
 * the element's display path. The pager creates and removes pages as the user swipes. The view
 * that instantiateItem returns is the key object the pager later passes back to isViewFromObject
 * and destroyItem.
 */
package myapp.dpstatus.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

import myapp.dpstatus.Element;
import myapp.dpstatus.R;

public class View_Pager_Adapter extends PagerAdapter {

    Activity activity;
    List<Element> Array_List;

    public View_Pager_Adapter(Activity context, List<Element> Array_List) {
        this.activity = context;
        this.Array_List = Array_List;
    }

    @Override
    public int getCount() {
        return Array_List.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A reference comparison is enough because instantiateItem returns the page view itself as
        // its key. The cast requires the root of row_view_pager to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The layout is inflated with attachToRoot set to false, so it is not yet in the
        // container; it is added explicitly after the image load is set up.
        View itemView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_view_pager, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.Imag_View_Pager);


        Glide.with(activity).load(Array_List.get(position).getDisplay_Path())
                .crossFade()
                .placeholder(R.drawable.loader)
                .error(R.drawable.loading)
                .into(imageView);

        ((ViewPager) container).addView(itemView);

        // This view becomes the page's key object.
        return itemView;
    }

    /**
     * Removes the view that instantiateItem added; the pager calls this for pages that leave its
     * retained range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);
    }
}
