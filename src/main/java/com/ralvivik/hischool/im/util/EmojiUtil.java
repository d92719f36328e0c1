/*
 * Turns bracketed emoji tokens in chat text into inline images, and supplies name lists for an
 * emoji picker. A static block fills two parallel tables from the same 92 tokens (the delete token
 * plus em1_0 to em1_90): emoticons maps a literally quoted Pattern to a drawable id, and sEmojiMap
 * maps the exact token text to that same id. getSmiledText runs every pattern over the text and,
 * through addSmiles, attaches ImageSpans at each drawable's own size. setEmojiText and
 * getEmotionContent instead find bracket tokens with one general regex, look each up in sEmojiMap
 * and draw bitmaps scaled to the TextView's text size. getEmojiPageData and getExpressionRes build
 * drawable-style names such as em1_1 for paging, not bracket tokens.
 */
package com.ralvivik.hischool.im.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.ralvivik.hischool.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtil {

    /**
     * Each em1_N token is the literal text that appears in a message; the static block ties it to
     * the drawable R.drawable.em1_N in both lookup tables, so a new emoji needs a constant here
     * plus an entry in each table.
     */
    public static final String em1_0 = "[微笑]";
    public static final String em1_1 = "[撇嘴]";
    public static final String em1_2 = "[色]";
    public static final String em1_3 = "[发呆]";
    public static final String em1_4 = "[大哭]";
    public static final String em1_5 = "[害羞]";
    public static final String em1_6 = "[闭嘴]";
    public static final String em1_7 = "[飞吻]";
    public static final String em1_8 = "[晕]";
    public static final String em1_9 = "[发怒]";
    public static final String em1_10 = "[伤心]";
    public static final String em1_11 = "[冷汗]";
    public static final String em1_12 = "[再见]";
    public static final String em1_13 = "[难过]";
    public static final String em1_14 = "[大笑]";
    public static final String em1_15 = "[感冒]";
    public static final String em1_16 = "[无语]";
    public static final String em1_17 = "[猥琐]";
    public static final String em1_18 = "[困]";
    public static final String em1_19 = "[钱]";
    public static final String em1_20 = "[吃惊]";
    public static final String em1_21 = "[疑问]";
    public static final String em1_22 = "[可爱]";
    public static final String em1_23 = "[哈欠]";
    public static final String em1_24 = "[流鼻涕]";
    public static final String em1_25 = "[眼镜]";
    public static final String em1_26 = "[馋]";
    public static final String em1_27 = "[鄙视]";
    public static final String em1_28 = "[生病]";
    public static final String em1_29 = "[偷笑]";
    public static final String em1_30 = "[扣鼻]";
    public static final String em1_31 = "[憨笑]";
    public static final String em1_32 = "[折磨]";
    public static final String em1_33 = "[恼火]";
    public static final String em1_34 = "[鼓掌]";
    public static final String em1_35 = "[惊讶]";
    public static final String em1_36 = "[亲亲]";
    public static final String em1_37 = "[暴走]";
    public static final String em1_38 = "[萌]";
    public static final String em1_39 = "[嘘]";

    public static final String em1_40 = "[委屈]";
    public static final String em1_41 = "[可怜]";
    public static final String em1_42 = "[右哼哼]";
    public static final String em1_43 = "[左哼哼]";
    public static final String em1_44 = "[调皮]";
    public static final String em1_45 = "[衰]";
    public static final String em1_46 = "[酷]";
    public static final String em1_47 = "[炸弹]";
    public static final String em1_48 = "[怒]";
    public static final String em1_49 = "[顽皮]";
    public static final String em1_50 = "[惊呆]";
    public static final String em1_51 = "[吐舌头]";
    public static final String em1_52 = "[奸笑]";
    public static final String em1_53 = "[零]";
    public static final String em1_54 = "[一]";
    public static final String em1_55 = "[二]";
    public static final String em1_56 = "[三]";
    public static final String em1_57 = "[四]";
    public static final String em1_58 = "[五]";
    public static final String em1_59 = "[六]";
    public static final String em1_60 = "[七]";
    public static final String em1_61 = "[八]";
    public static final String em1_62 = "[九]";
    public static final String em1_63 = "[蛋糕]";
    public static final String em1_64 = "[睡]";
    public static final String em1_65 = "[爱心]";
    public static final String em1_66 = "[心碎]";
    public static final String em1_67 = "[星星]";
    public static final String em1_68 = "[礼物]";
    public static final String em1_69 = "[警告]";
    public static final String em1_70 = "[花]";
    public static final String em1_71 = "[茶]";
    public static final String em1_72 = "[西瓜]";
    public static final String em1_73 = "[鬼灯]";
    public static final String em1_74 = "[气球]";
    public static final String em1_75 = "[搞怪]";
    public static final String em1_76 = "[欢呼]";
    public static final String em1_77 = "[便便]";
    public static final String em1_78 = "[玫瑰]";
    public static final String em1_79 = "[戒指]";
    public static final String em1_80 = "[太阳]";
    public static final String em1_81 = "[月亮]";
    public static final String em1_82 = "[胜利]";
    public static final String em1_83 = "[OK]";
    public static final String em1_84 = "[拳头]";
    public static final String em1_85 = "[强]";
    public static final String em1_86 = "[差劲]";
    public static final String em1_87 = "[吻]";
    public static final String em1_88 = "[WC]";
    public static final String em1_89 = "[药丸]";
    /**
     * The delete token is registered like any emoji, so the literal text [delete] in a message
     * also renders as the delete icon; note that em1_0 through em1_90 make 91 emoji tokens, one
     * more than EMOJI_COUNT.
     */
    public static final String em_delete = "[delete]";
    public static final String em1_90 = "[唱歌]";

    /**
     * Names per picker page before the delete key is appended, giving pages of 21 entries except
     * the last.
     */
    public static final int EMOJI_PAGE_COUNT = 20;

    /**
     * Drives getExpressionRes, which numbers names from 1, so the picker lists em1_1 to em1_90 and
     * never em1_0, even though em1_0 is registered for rendering.
     */
    public static final int EMOJI_COUNT = 90;

    /**
     * One shared factory; each newSpannable call still returns a new Spannable, so callers' text
     * is never edited in place.
     */
    private static final Spannable.Factory spannableFactory = Spannable.Factory
            .getInstance();

    /**
     * Keyed by compiled Pattern, which keeps identity equality, so every registered token is a
     * separate key; HashMap iteration order is unspecified, so addSmiles visits tokens in no fixed
     * order.
     */
    private static final Map<Pattern, Integer> emoticons = new HashMap<Pattern, Integer>();

    /**
     * Keyed by the exact token text including brackets, so a lookup only hits when the whole
     * matched string equals a registered token.
     */
    private static HashMap<String, Integer> sEmojiMap = new HashMap<String, Integer>();

    static {
        // Fills the pattern table first; the sEmojiMap block below must stay in step with it,
        // because getSmiledText reads only this table and getEmotionContent reads only the other.
        addPattern(emoticons, em_delete, R.drawable.em_delete);
        addPattern(emoticons, em1_0, R.drawable.em1_0);
        addPattern(emoticons, em1_1, R.drawable.em1_1);
        addPattern(emoticons, em1_2, R.drawable.em1_2);
        addPattern(emoticons, em1_3, R.drawable.em1_3);
        addPattern(emoticons, em1_4, R.drawable.em1_4);
        addPattern(emoticons, em1_5, R.drawable.em1_5);
        addPattern(emoticons, em1_6, R.drawable.em1_6);
        addPattern(emoticons, em1_7, R.drawable.em1_7);
        addPattern(emoticons, em1_8, R.drawable.em1_8);
        addPattern(emoticons, em1_9, R.drawable.em1_9);
        addPattern(emoticons, em1_10, R.drawable.em1_10);
        addPattern(emoticons, em1_11, R.drawable.em1_11);
        addPattern(emoticons, em1_12, R.drawable.em1_12);
        addPattern(emoticons, em1_13, R.drawable.em1_13);
        addPattern(emoticons, em1_14, R.drawable.em1_14);
        addPattern(emoticons, em1_15, R.drawable.em1_15);
        addPattern(emoticons, em1_16, R.drawable.em1_16);
        addPattern(emoticons, em1_17, R.drawable.em1_17);
        addPattern(emoticons, em1_18, R.drawable.em1_18);
        addPattern(emoticons, em1_19, R.drawable.em1_19);
        addPattern(emoticons, em1_20, R.drawable.em1_20);
        addPattern(emoticons, em1_21, R.drawable.em1_21);
        addPattern(emoticons, em1_22, R.drawable.em1_22);
        addPattern(emoticons, em1_23, R.drawable.em1_23);
        addPattern(emoticons, em1_24, R.drawable.em1_24);
        addPattern(emoticons, em1_25, R.drawable.em1_25);
        addPattern(emoticons, em1_26, R.drawable.em1_26);
        addPattern(emoticons, em1_27, R.drawable.em1_27);
        addPattern(emoticons, em1_28, R.drawable.em1_28);
        addPattern(emoticons, em1_29, R.drawable.em1_29);
        addPattern(emoticons, em1_30, R.drawable.em1_30);
        addPattern(emoticons, em1_31, R.drawable.em1_31);
        addPattern(emoticons, em1_32, R.drawable.em1_32);
        addPattern(emoticons, em1_33, R.drawable.em1_33);
        addPattern(emoticons, em1_34, R.drawable.em1_34);
        addPattern(emoticons, em1_35, R.drawable.em1_35);
        addPattern(emoticons, em1_36, R.drawable.em1_36);
        addPattern(emoticons, em1_37, R.drawable.em1_37);
        addPattern(emoticons, em1_38, R.drawable.em1_38);
        addPattern(emoticons, em1_39, R.drawable.em1_39);
        addPattern(emoticons, em1_40, R.drawable.em1_40);
        addPattern(emoticons, em1_41, R.drawable.em1_41);
        addPattern(emoticons, em1_42, R.drawable.em1_42);
        addPattern(emoticons, em1_43, R.drawable.em1_43);
        addPattern(emoticons, em1_44, R.drawable.em1_44);
        addPattern(emoticons, em1_45, R.drawable.em1_45);
        addPattern(emoticons, em1_46, R.drawable.em1_46);
        addPattern(emoticons, em1_47, R.drawable.em1_47);
        addPattern(emoticons, em1_48, R.drawable.em1_48);
        addPattern(emoticons, em1_49, R.drawable.em1_49);
        addPattern(emoticons, em1_50, R.drawable.em1_50);
        addPattern(emoticons, em1_51, R.drawable.em1_51);
        addPattern(emoticons, em1_52, R.drawable.em1_52);
        addPattern(emoticons, em1_53, R.drawable.em1_53);
        addPattern(emoticons, em1_54, R.drawable.em1_54);
        addPattern(emoticons, em1_55, R.drawable.em1_55);
        addPattern(emoticons, em1_56, R.drawable.em1_56);
        addPattern(emoticons, em1_57, R.drawable.em1_57);
        addPattern(emoticons, em1_58, R.drawable.em1_58);
        addPattern(emoticons, em1_59, R.drawable.em1_59);
        addPattern(emoticons, em1_60, R.drawable.em1_60);
        addPattern(emoticons, em1_61, R.drawable.em1_61);
        addPattern(emoticons, em1_62, R.drawable.em1_62);
        addPattern(emoticons, em1_63, R.drawable.em1_63);
        addPattern(emoticons, em1_64, R.drawable.em1_64);
        addPattern(emoticons, em1_65, R.drawable.em1_65);
        addPattern(emoticons, em1_66, R.drawable.em1_66);
        addPattern(emoticons, em1_67, R.drawable.em1_67);
        addPattern(emoticons, em1_68, R.drawable.em1_68);
        addPattern(emoticons, em1_69, R.drawable.em1_69);
        addPattern(emoticons, em1_70, R.drawable.em1_70);
        addPattern(emoticons, em1_71, R.drawable.em1_71);
        addPattern(emoticons, em1_72, R.drawable.em1_72);
        addPattern(emoticons, em1_73, R.drawable.em1_73);
        addPattern(emoticons, em1_74, R.drawable.em1_74);
        addPattern(emoticons, em1_75, R.drawable.em1_75);
        addPattern(emoticons, em1_76, R.drawable.em1_76);
        addPattern(emoticons, em1_77, R.drawable.em1_77);
        addPattern(emoticons, em1_78, R.drawable.em1_78);
        addPattern(emoticons, em1_79, R.drawable.em1_79);
        addPattern(emoticons, em1_80, R.drawable.em1_80);
        addPattern(emoticons, em1_81, R.drawable.em1_81);
        addPattern(emoticons, em1_82, R.drawable.em1_82);
        addPattern(emoticons, em1_83, R.drawable.em1_83);
        addPattern(emoticons, em1_84, R.drawable.em1_84);
        addPattern(emoticons, em1_85, R.drawable.em1_85);
        addPattern(emoticons, em1_86, R.drawable.em1_86);
        addPattern(emoticons, em1_87, R.drawable.em1_87);
        addPattern(emoticons, em1_88, R.drawable.em1_88);
        addPattern(emoticons, em1_89, R.drawable.em1_89);
        addPattern(emoticons, em1_90, R.drawable.em1_90);

        // Same 92 tokens and drawables as above, keyed by plain string for the direct lookup in
        // getImgByName.
        sEmojiMap.put(em_delete, R.drawable.em_delete);
        sEmojiMap.put(em1_0, R.drawable.em1_0);
        sEmojiMap.put(em1_1, R.drawable.em1_1);
        sEmojiMap.put(em1_2, R.drawable.em1_2);
        sEmojiMap.put(em1_3, R.drawable.em1_3);
        sEmojiMap.put(em1_4, R.drawable.em1_4);
        sEmojiMap.put(em1_5, R.drawable.em1_5);
        sEmojiMap.put(em1_6, R.drawable.em1_6);
        sEmojiMap.put(em1_7, R.drawable.em1_7);
        sEmojiMap.put(em1_8, R.drawable.em1_8);
        sEmojiMap.put(em1_9, R.drawable.em1_9);
        sEmojiMap.put(em1_10, R.drawable.em1_10);
        sEmojiMap.put(em1_11, R.drawable.em1_11);
        sEmojiMap.put(em1_12, R.drawable.em1_12);
        sEmojiMap.put(em1_13, R.drawable.em1_13);
        sEmojiMap.put(em1_14, R.drawable.em1_14);
        sEmojiMap.put(em1_15, R.drawable.em1_15);
        sEmojiMap.put(em1_16, R.drawable.em1_16);
        sEmojiMap.put(em1_17, R.drawable.em1_17);
        sEmojiMap.put(em1_18, R.drawable.em1_18);
        sEmojiMap.put(em1_19, R.drawable.em1_19);
        sEmojiMap.put(em1_20, R.drawable.em1_20);
        sEmojiMap.put(em1_21, R.drawable.em1_21);
        sEmojiMap.put(em1_22, R.drawable.em1_22);
        sEmojiMap.put(em1_23, R.drawable.em1_23);
        sEmojiMap.put(em1_24, R.drawable.em1_24);
        sEmojiMap.put(em1_25, R.drawable.em1_25);
        sEmojiMap.put(em1_26, R.drawable.em1_26);
        sEmojiMap.put(em1_27, R.drawable.em1_27);
        sEmojiMap.put(em1_28, R.drawable.em1_28);
        sEmojiMap.put(em1_29, R.drawable.em1_29);
        sEmojiMap.put(em1_30, R.drawable.em1_30);
        sEmojiMap.put(em1_31, R.drawable.em1_31);
        sEmojiMap.put(em1_32, R.drawable.em1_32);
        sEmojiMap.put(em1_33, R.drawable.em1_33);
        sEmojiMap.put(em1_34, R.drawable.em1_34);
        sEmojiMap.put(em1_35, R.drawable.em1_35);
        sEmojiMap.put(em1_36, R.drawable.em1_36);
        sEmojiMap.put(em1_37, R.drawable.em1_37);
        sEmojiMap.put(em1_38, R.drawable.em1_38);
        sEmojiMap.put(em1_39, R.drawable.em1_39);
        sEmojiMap.put(em1_40, R.drawable.em1_40);
        sEmojiMap.put(em1_41, R.drawable.em1_41);
        sEmojiMap.put(em1_42, R.drawable.em1_42);
        sEmojiMap.put(em1_43, R.drawable.em1_43);
        sEmojiMap.put(em1_44, R.drawable.em1_44);
        sEmojiMap.put(em1_45, R.drawable.em1_45);
        sEmojiMap.put(em1_46, R.drawable.em1_46);
        sEmojiMap.put(em1_47, R.drawable.em1_47);
        sEmojiMap.put(em1_48, R.drawable.em1_48);
        sEmojiMap.put(em1_49, R.drawable.em1_49);
        sEmojiMap.put(em1_50, R.drawable.em1_50);
        sEmojiMap.put(em1_51, R.drawable.em1_51);
        sEmojiMap.put(em1_52, R.drawable.em1_52);
        sEmojiMap.put(em1_53, R.drawable.em1_53);
        sEmojiMap.put(em1_54, R.drawable.em1_54);
        sEmojiMap.put(em1_55, R.drawable.em1_55);
        sEmojiMap.put(em1_56, R.drawable.em1_56);
        sEmojiMap.put(em1_57, R.drawable.em1_57);
        sEmojiMap.put(em1_58, R.drawable.em1_58);
        sEmojiMap.put(em1_59, R.drawable.em1_59);
        sEmojiMap.put(em1_60, R.drawable.em1_60);
        sEmojiMap.put(em1_61, R.drawable.em1_61);
        sEmojiMap.put(em1_62, R.drawable.em1_62);
        sEmojiMap.put(em1_63, R.drawable.em1_63);
        sEmojiMap.put(em1_64, R.drawable.em1_64);
        sEmojiMap.put(em1_65, R.drawable.em1_65);
        sEmojiMap.put(em1_66, R.drawable.em1_66);
        sEmojiMap.put(em1_67, R.drawable.em1_67);
        sEmojiMap.put(em1_68, R.drawable.em1_68);
        sEmojiMap.put(em1_69, R.drawable.em1_69);
        sEmojiMap.put(em1_70, R.drawable.em1_70);
        sEmojiMap.put(em1_71, R.drawable.em1_71);
        sEmojiMap.put(em1_72, R.drawable.em1_72);
        sEmojiMap.put(em1_73, R.drawable.em1_73);
        sEmojiMap.put(em1_74, R.drawable.em1_74);
        sEmojiMap.put(em1_75, R.drawable.em1_75);
        sEmojiMap.put(em1_76, R.drawable.em1_76);
        sEmojiMap.put(em1_77, R.drawable.em1_77);
        sEmojiMap.put(em1_78, R.drawable.em1_78);
        sEmojiMap.put(em1_79, R.drawable.em1_79);
        sEmojiMap.put(em1_80, R.drawable.em1_80);
        sEmojiMap.put(em1_81, R.drawable.em1_81);
        sEmojiMap.put(em1_82, R.drawable.em1_82);
        sEmojiMap.put(em1_83, R.drawable.em1_83);
        sEmojiMap.put(em1_84, R.drawable.em1_84);
        sEmojiMap.put(em1_85, R.drawable.em1_85);
        sEmojiMap.put(em1_86, R.drawable.em1_86);
        sEmojiMap.put(em1_87, R.drawable.em1_87);
        sEmojiMap.put(em1_88, R.drawable.em1_88);
        sEmojiMap.put(em1_89, R.drawable.em1_89);
        sEmojiMap.put(em1_90, R.drawable.em1_90);
    }

    /**
     * 添加表情匹配规则
     */
    private static void addPattern(Map<Pattern, Integer> map, String smile,
                                   int resource) {
        // Pattern.quote makes the brackets literal; unquoted, a token like [OK] would be a
        // character class matching a single O or K.
        map.put(Pattern.compile(Pattern.quote(smile)), resource);
    }

    /**
     * 添加表情
     */
    private static boolean addSmiles(Context context, Spannable spannable) {
        // Set once any match receives a new ImageSpan; matches blocked by an overlapping span
        // leave it unchanged.
        boolean hasChanges = false;
        for (Map.Entry<Pattern, Integer> entry : emoticons.entrySet()) {
            // The matcher reads the spannable's characters; setSpan and removeSpan do not alter
            // the text, so match offsets stay valid while spans change.
            Matcher matcher = entry.getKey().matcher(spannable);
            // find() walks successive non-overlapping occurrences of this one token, so repeated
            // tokens such as two [OK] in a row each get a span.
            while (matcher.find()) {
                boolean set = true;
                // getSpans returns every ImageSpan touching the match range; those lying wholly
                // inside it are removed so the new span replaces them.
                for (ImageSpan span : spannable.getSpans(matcher.start(),
                        matcher.end(), ImageSpan.class))
                    if (spannable.getSpanStart(span) >= matcher.start()
                            && spannable.getSpanEnd(span) <= matcher.end())
                        spannable.removeSpan(span);
                    else {
                        // An ImageSpan reaching beyond this match means the characters already
                        // belong to a larger image, so this occurrence keeps its text and gets no
                        // span.
                        set = false;
                        break;
                    }
                // Reached with set still true when no span touched the range or every touching
                // span lay inside it.
                if (set) {
                    hasChanges = true;
                    // The image covers exactly the token's characters; SPAN_EXCLUSIVE_EXCLUSIVE
                    // keeps text typed at either edge outside the image.
                    spannable
                            .setSpan(
                                    new ImageSpan(context, entry.getValue()),
                                    matcher.start(), matcher.end(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        // True when at least one new image span was attached during this call.
        return hasChanges;
    }

    /**
     * Tests whether any registered token occurs anywhere inside key, not whether key equals a
     * token: "hi[OK]" returns true, an empty string returns false.
     */
    public static boolean containsKey(String key) {
        boolean b = false;
        for (Map.Entry<Pattern, Integer> entry : emoticons.entrySet()) {
            Matcher matcher = entry.getKey().matcher(key);
            // The first hit is enough, so the loop stops without trying the remaining patterns.
            if (matcher.find()) {
                b = true;
                break;
            }

        }

        return b;
    }

    /**
     * 加载每页表情的数据
     */
    public static ArrayList<List<String>> getEmojiPageData() {
        // 获取表情数据
        List<String> emList = EmojiUtil.getExpressionRes(EMOJI_COUNT);
        //表情分页
        ArrayList<List<String>> pageList = new ArrayList<List<String>>();

        // With 90 names and 20 per page, the loop below yields slices 0-20, 20-40, 40-60, 60-80
        // and 80-90.
        int totalCount = EMOJI_COUNT;// 跟随表情总数
        int pageCount = EMOJI_PAGE_COUNT;// 每页显示表情数

        // The page count is fixed at five, so EMOJI_COUNT must stay between 81 and 100 at 20 per
        // page: below 81 the last subList start passes the list size and throws, above 100 the
        // extra names get no page.
        for (int i = 0; i < 5; i++) {
            List<String> list = new ArrayList<String>();
            // Strict less-than sends the page holding the final name to the else branch; at i = 3,
            // 80 < 90 gives a full page, while at i = 4, 100 is not below 90, so the tail branch
            // runs.
            if ((i + 1) * pageCount < totalCount) {
                // subList is end-exclusive, so page i holds names i*20 through i*20+19.
                list.addAll(emList.subList(i * pageCount, (i + 1) * pageCount));
            } else { //最后一页
                // Takes whatever remains; with 90 names this is 80-90, ten names.
                list.addAll(emList.subList(i * pageCount, emList.size()));
            }
            //添加删除键
            list.add("em_delete");
            // Each page ends with the name em_delete, the drawable-style name rather than the
            // [delete] token, so pages hold 21, 21, 21, 21 and 11 entries.
            pageList.add(list);
        }
        return pageList;
    }

    /**
     * Unlike getSmiledText, scans once with a general bracket pattern and sizes each image to the
     * TextView's text size; bracketed text that is not a registered token, such as [abc], stays
     * plain text.
     */
    public static SpannableString getEmotionContent(Context context,
            TextView tv, String source) {
        SpannableString spannableString = new SpannableString(source);
        Resources res = context.getResources();
        // Matches a bracket, one or more CJK ideographs in the range U+4E00 to U+9FA5 or word
        // characters, then a closing bracket, so both [OK] and [delete] qualify; only the whole
        // match is used, never the capture group.
        String regexEmotion = "\\[([\u4e00-\u9fa5\\w])+\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(spannableString);
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String key = matcherEmotion.group();
            // 匹配字符串的开始位置
            int start = matcherEmotion.start();

            // Null means the bracketed text is not a registered token, and the text is left as it
            // is.
            Integer imgRes = getImgByName(key);
            if (imgRes != null) {
                // Text size is a float in pixels truncated to int, so 42.5 gives a 42 by 42 image;
                // below one pixel the size becomes 0, which createScaledBitmap rejects with an
                // exception.
                int size = (int) tv.getTextSize();
                // The drawable is decoded again for every occurrence; no bitmap is cached between
                // matches or calls.
                Bitmap bitmap = BitmapFactory.decodeResource(res, imgRes);
                // Scaling to a square of the text size makes the image as tall as a line of text,
                // whatever the drawable's own proportions.
                Bitmap resizeBitmap = Bitmap.createScaledBitmap(bitmap, size,
                        size, true);
                // The span keeps the scaled bitmap, so that bitmap must not be recycled while the
                // text is shown.
                ImageSpan imageSpan = new ImageSpan(context, resizeBitmap);
                // 计算该图片名字的长度，也就是要替换的字符串的长度
                int end = start + key.length();
                // 将该图片替换字符串中规定的位置中
                spannableString.setSpan(imageSpan, start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // createScaledBitmap can return the source itself when it already has the target
                // size; recycling then would destroy the bitmap the span draws, so only a separate
                // original is freed.
                if (resizeBitmap != bitmap) bitmap.recycle();
            }
        }
        // The result carries one span per recognised token; all other text is unchanged.
        return spannableString;
    }

    /**
     * Produces drawable-style names numbered from 1: getSum 3 gives em1_1, em1_2, em1_3, and zero
     * or a negative count gives an empty list.
     */
    public static List<String> getExpressionRes(int getSum) {
        List<String> emoList = new ArrayList<String>();
        for (int i = 1; i <= getSum; i++) {
            emoList.add("em1_" + i);
        }
        return emoList;
    }

    /**
     * Exact string lookup in sEmojiMap, so spacing or case differences inside the brackets miss
     * and yield null.
     */
    private static Integer getImgByName(String key) {
        Integer integer = sEmojiMap.get(key);
        return integer;
    }

    /**
     * Wraps the text in a new Spannable and adds images at each drawable's natural size; the
     * boolean from addSmiles is dropped, so callers always get the wrapped text back.
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = spannableFactory
                .newSpannable(text);
        addSmiles(context, spannable);
        return spannable;
    }

    /**
     * 
     * Function: 设置表情
     */
    public static void setEmojiText(Context context, TextView tv, String source) {
        // BufferType.SPANNABLE keeps the image spans live in the TextView; the TextView is also
        // read for its text size, so its size must be set before this call.
        tv.setText(getEmotionContent(context, tv, source),
                TextView.BufferType.SPANNABLE);
    }

}
