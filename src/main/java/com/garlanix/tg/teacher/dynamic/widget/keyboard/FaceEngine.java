/*
 * Static registry of emoji faces, with a name-to-drawable map for lookups and an ordered name list
 * for paging. Both start empty and only initFaceResource fills them, so it must run before
 * ListFaceView builds its pages, or the panel gets no faces. Calling it again clears and refills
 * both, so no duplicates build up.
 */
package com.garlanix.tg.teacher.dynamic.widget.keyboard;

import com.garlanix.tg.teacher.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FaceEngine {

    public static final Map<String, Integer> sFaceMap;
    public static final List<String> sFaceList;

    public static final String DELETE_EXPRESSION = "delete_expression";

    /**
     * Keeps the map and the list in step, so every name added here gets both a drawable and a
     * position.
     */
    private static void addFaceResource(String key, int drawableId) {
        sFaceMap.put(key, drawableId);
        sFaceList.add(key);
    }

    static {
        sFaceMap = new LinkedHashMap<>();
        sFaceList = new ArrayList<>();
    }


    public static boolean hasFace(String faceName) {
        return sFaceMap.containsKey(faceName);
    }

    public static Integer getFaceResource(String faceName) {
        if (sFaceMap.containsKey(faceName))
            return sFaceMap.get(faceName);
        // -1 marks a name that is not in the map, and callers test for it instead of null.
        return -1;
    }

    public static int getFaceSize() {
        return sFaceList.size();
    }

    public static String getFaceName(int index) {
        if (index >= 0 && index < sFaceList.size())
            return sFaceList.get(index);
        // An out-of-range index gives an empty name. The grid shows it as a blank cell and ignores
        // clicks on it.
        return "";
    }

    public static void initFaceResource() {
        sFaceMap.clear();
        sFaceList.clear();
        addFaceResource("笑", R.drawable.ic_xiao);
        addFaceResource("大笑", R.drawable.ic_daxiao);
        addFaceResource("吐舌", R.drawable.ic_tushe);
        addFaceResource("可爱", R.drawable.ic_keai);
        addFaceResource("呲牙", R.drawable.ic_ciya);
        addFaceResource("破涕为笑", R.drawable.ic_potiweixiao);
        addFaceResource("挤眼", R.drawable.ic_jiyan);
        addFaceResource("憨笑", R.drawable.ic_hanxiao);
        addFaceResource("喜欢", R.drawable.ic_xihuan);
        addFaceResource("流汗", R.drawable.ic_liuhan);
        addFaceResource("无语", R.drawable.ic_wuyu);
        addFaceResource("微笑", R.drawable.ic_weixiao);
        addFaceResource("飞吻", R.drawable.ic_feiwen);
        addFaceResource("流泪", R.drawable.ic_liulei);
        addFaceResource("坏笑", R.drawable.ic_huaixiao);
        addFaceResource("机智", R.drawable.ic_jizhi);
        addFaceResource("大爱", R.drawable.ic_daai);
        addFaceResource("痛苦", R.drawable.ic_tongku);
        addFaceResource("惊呆", R.drawable.ic_jingdan);
        addFaceResource("尴尬", R.drawable.ic_ganga);
        addFaceResource("惊讶", R.drawable.ic_jingya);
        addFaceResource("擦汗", R.drawable.ic_chahan);
        addFaceResource("玩笑", R.drawable.ic_wanxiao);
        addFaceResource("悲伤", R.drawable.ic_beishang);
        // The delete key goes only into the map. It gets an icon and hasFace accepts it, but
        // getFaceSize does not count it and no index reaches it, because each page appends it
        // itself.
        sFaceMap.put("delete_expression", R.drawable.ic_huishan);
    }

}
