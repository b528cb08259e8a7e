/*
 * Carries one entry's name, pinyin, parent and isoCode, ordered by pinyin.
 */
package com.talmerel.home.view.area.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
@EqualsAndHashCode
public class ContactBean implements Comparable<ContactBean> {

    //    name，pinyin，parent，isoCode
    private String name;
    private String pinyin;
    private String parent;
    private String isoCode;

    @Override
    public int compareTo(ContactBean other) {
        // A null pinyin on either bean throws NullPointerException, so pinyin must be set before
        // sorting.
        return getPinyin().compareTo(other.getPinyin());
    }
}
