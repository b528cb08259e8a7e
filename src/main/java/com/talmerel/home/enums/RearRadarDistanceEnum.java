/*
 * Maps detection distance settings to the codes held in type and to localized labels. A
 * LinkedHashMap built once in the static block backs parse. parseByDisplayName and getMessageList
 * go through getMessage, which looks up the named string resource on each call. Unknown codes and
 * unmatched labels fall back to DISTANCE1, the near setting.
 */
package com.talmerel.home.enums;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public enum RearRadarDistanceEnum {

    DISTANCE1(0, "enum_lock_monitor_distance_near"),

    DISTANCE2(1, "enum_lock_monitor_distance_mid"),

    /**
     * The codes skip 2: the far setting uses 3, so parse(2) returns DISTANCE1 rather than a
     * neighbouring setting.
     */
    DISTANCE3(3, "enum_lock_monitor_distance_far"),

    ;

    RearRadarDistanceEnum(Integer type, String messageStringId) {

        this.type = type;

        this.messageStringId = messageStringId;

    }

    private static final LinkedHashMap<Integer, RearRadarDistanceEnum> DICT = new LinkedHashMap<>();

    static {

        for (RearRadarDistanceEnum rrde : RearRadarDistanceEnum.values()) {

            DICT.put(rrde.type, rrde);

        }

    }

    public static RearRadarDistanceEnum parse(Integer type) {

        RearRadarDistanceEnum rrde = DICT.get(type);

        return rrde == null ? DISTANCE1 : rrde;

    }

    public static RearRadarDistanceEnum parseByDisplayName(String displayName) {

        for (RearRadarDistanceEnum rrde : RearRadarDistanceEnum.values()) {

            if (rrde.getMessage().equals(displayName)) {

                return rrde;

            }

        }

        return DISTANCE1;

    }

    /**
     * Labels come back near, mid, far, matching values() order.
     */
    public static List<String> getMessageList() {

        List<String> list = new ArrayList<>();

        for (RearRadarDistanceEnum rrde : RearRadarDistanceEnum.values()) {

            list.add(rrde.getMessage());

        }

        return list;

    }

    private Integer type;

    private String messageStringId;

    public Integer getType() {

        return type;

    }

    public String getMessage() {

        return StringUtils.getString(ResourceUtils.getStringIdByName(messageStringId));

    }

}
