/*
 * Serializable type with no fields, so its instances carry nothing beyond their class.
 */
package com.talmerel.home.event;

import java.io.Serializable;

public class LoadMore implements Serializable {
}
