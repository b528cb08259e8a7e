/*
 * Holds a single string value with a getter and setter; it is null until set.
 */
package datasource.bean;

public class ServerConfirmation {
    public String getServerConfirmation() {
        return serverConfirmation;
    }

    public void setServerConfirmation(String serverConfirmation) {
        this.serverConfirmation = serverConfirmation;
    }

    private String serverConfirmation;
}
