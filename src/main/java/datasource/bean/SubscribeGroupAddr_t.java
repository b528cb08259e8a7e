/*
 * Holds a group address, an element address, a model id and an app key index as primitive ints,
 * the same four values that SubscribeGroupAddr keeps as boxed Integers.
 */
package datasource.bean;

public class SubscribeGroupAddr_t {
    /**
     * Primitive ints default to 0, so an unset field cannot be told apart from one explicitly set
     * to 0.
     */
    private int groupAddr;
    private int modelElementAddr;
    private int modelId;
    private int appKeyIndex;

    public int getGroupAddr() {
        return groupAddr;
    }

    public void setGroupAddr(int groupAddr) {
        this.groupAddr = groupAddr;
    }

    public int getModelElementAddr() {
        return modelElementAddr;
    }

    public void setModelElementAddr(int modelElementAddr) {
        this.modelElementAddr = modelElementAddr;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public int getAppKeyIndex() {
        return appKeyIndex;
    }

    public void setAppKeyIndex(int appKeyIndex) {
        this.appKeyIndex = appKeyIndex;
    }
}
