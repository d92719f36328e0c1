/*
 * An emoji input panel. setUpView takes the target EditText, builds one grid page for each list
 * returned by EmojiUtil.getEmojiPageData, and shows the pages in a ViewPager. Each grid maps emoji
 * names to drawable resources of the same name, and a click is handled by an
 * EmojiItemClickListener built with this panel and that page's names. handleEmojiInput applies an
 * emoji name to the EditText, either appending its text or deleting backwards. setUpView relies on
 * the inflated layout, which only the two-argument constructor provides.
 */
package com.ralvivik.hischool.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.im.util.EmojiUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmojiPanelLayout extends LinearLayout {

    /**
     * Set only by the two-argument constructor. It is used to build the adapter and to inflate the
     * pages.
     */
    private Context context;
    private ViewPager viewPager;
    /**
     * The field that receives emoji input. It stays null until setUpView is called.
     */
    private EditText editText;

    public EmojiPanelLayout(Context context) {
        super(context);
    }

    public EmojiPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_emoji_panel, this);
    }

    /**
     * Builds one page. Each name is resolved to a drawable resource id in this app's package, and
     * a name with no matching drawable resolves to 0. The ids are bound to iv_emotion in
     * item_emoji, shown in a grid inflated from layout_emoji_page.
     */
    private View buildEmojiPage(final List<String> data) {
        List<Map<String, Object>> datas = new ArrayList<Map<String, Object>>();
        for (String emoji : data) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("emoji", getContext().getResources().getIdentifier(emoji, "drawable", getContext().getPackageName()));
            datas.add(map);
        }

        SimpleAdapter adapter = new SimpleAdapter(context, datas, R.layout.item_emoji,
                new String[]{"emoji"}, new int[]{R.id.iv_emotion});

        View view = View.inflate(context, R.layout.layout_emoji_page, null);
        GridView gv = (GridView) view.findViewById(R.id.gridview);
        gv.setAdapter(adapter);

        // The listener receives this page's list of names, which is in the same order as the
        // adapter's rows.
        gv.setOnItemClickListener(new EmojiItemClickListener(this, data));
        return view;
    }

    /**
     * For any name except em_delete, finds a public static String field with that name on
     * EmojiUtil by reflection and appends getSmiledText of the field's value. For em_delete, it
     * deletes backwards from the cursor. Any failure, such as a missing field, is printed and
     * ignored.
     */
    void handleEmojiInput(String emoji) {
        try {
            if (!emoji.equals("em_delete")) {// 如果不是删除图标
                Class<?> clazz = Class.forName(EmojiUtil.class.getName());
                Field field = clazz.getField(emoji);
                editText.append(EmojiUtil.getSmiledText(context, (String) field.get(null)));
            } else {
                if (!TextUtils.isEmpty(editText.getText())) {

                    int selectedStart = editText.getSelectionStart();
                    // Nothing is deleted when the cursor is at position 0.
                    if (selectedStart > 0) {
                        String body = editText.getText().toString().substring(0, selectedStart);
                        // Example: with text "hi[ab]" and the cursor at 6, lastIndex is 2 and s is
                        // "[ab]". If EmojiUtil knows "[ab]", positions 2 to 6 are deleted;
                        // otherwise only the "]" at position 5 is deleted.
                        int lastIndex = body.lastIndexOf("[");
                        if (lastIndex != -1) {
                            CharSequence s = body.substring(lastIndex, selectedStart);
                            if (EmojiUtil.containsKey(s.toString())) {
                                editText.getEditableText().delete(lastIndex, selectedStart);
                            } else {
                                editText.getEditableText().delete(selectedStart - 1, selectedStart);
                            }
                        } else {
                            // When there is no '[' before the cursor, exactly one character is
                            // removed.
                            editText.getEditableText().delete(selectedStart - 1, selectedStart);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the target field, builds all the pages and sets a new pager adapter. Calling it again
     * rebuilds the pages and replaces the adapter.
     */
    public void setUpView(EditText editText) {
        this.editText = editText;
        ArrayList<List<String>> emojiData = EmojiUtil.getEmojiPageData();
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < emojiData.size(); i++) {
            pages.add(buildEmojiPage(emojiData.get(i)));
        }

        viewPager = (ViewPager) findViewById(R.id.vp_emoji_panel);
        viewPager.setAdapter(new EmojiPagerAdapter(pages));
    }

    /**
     * A pager over page views that already exist. Each page is its own key object, so pages are
     * added to and removed from the container rather than inflated for each position.
     */
    public class EmojiPagerAdapter extends PagerAdapter {
        private List<View> pages;

        public EmojiPagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the view at index 0 and returns the view itself as the key. isViewFromObject
            // matches it by identity.
            container.addView(pages.get(position), 0);
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
