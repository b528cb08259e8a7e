/*
 * Response data for storage plans: an outer lifecycle value plus a list of plan entries, with
 * accessors generated by Lombok @Data.
 */
package com.talmerel.home.net.entity.response;

import android.content.Context;

import com.talmerel.home.R;

import java.util.List;
import java.util.Objects;

import lombok.Data;

@Data
public class AliyunStorage {

    private Integer lifecycle;
    private List<LifecycleStorage> list;

    @Data
    public static class LifecycleStorage {
        private Long id;
        private String name;
        private Double price;
        private Integer lifecycle;

        private Integer months;

        /**
         * Maps months to a localized label only for 1, 3 or 12; null or any other count, such as
         * 6, gives an empty string.
         */
        public String getStorageName(Context context) {
            if (Objects.equals(months, 1))
                return context.getString(R.string.a_month);
            if (Objects.equals(months, 3))
                return context.getString(R.string.a_quarter);
            if (Objects.equals(months, 12))
                return context.getString(R.string.a_year);
            return "";
        }

    }
}
