/*
 * Data holder for one manual entry, with Lombok-generated accessors.
 */
package com.talmerel.home.fragment.self;

import lombok.Data;

@Data
public class OperationManual {
    private String title;
    private String detail;
    private String url;
}
