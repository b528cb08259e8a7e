/*
 * Holds one list of integer indexes; it stays null until the setter supplies one.
 */
package datasource.bean;

import java.util.List;

public class AddAppKey {
    private List<Integer> appKeyIndexes=null;

    public List<Integer> getAppKeyIndexes() {
        return appKeyIndexes;
    }

    public void setAppKeyIndexes(List<Integer> appKeyIndexes) {
        this.appKeyIndexes = appKeyIndexes;
    }
}
