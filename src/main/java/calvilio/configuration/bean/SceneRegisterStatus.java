/*
 * Holds a scene register reply's status, current scene and raw scene bytes, and turns the status
 * into a result code paired with either true or a localized error message.
 */
package calvilio.configuration.bean;

import android.content.Context;
import android.util.Pair;

import com.alibaba.ailabs.iot.mesh.R;

public class SceneRegisterStatus {
    private int status;
    private short currentScene;
    /**
     * Stored and returned as the same array reference, so changes made by a caller show here.
     */
    private byte[] scenes;

    public SceneRegisterStatus(int status, short currentScene, byte[] scenes) {
        this.status = status;
        this.currentScene = currentScene;
        this.scenes = scenes;
    }

    /**
     * Status 0 yields (0, true); 1 and 2 yield -50 and -51; any other value, negative ones
     * included, yields -52 with the reserved-status text.
     */
    public Pair<Integer, Object> parseStatus(Context context) {
        switch (status) {
            case 0:
                return new Pair<>(0, true);
            case 1:
                return new Pair<>(-50, context.getString(R.string.status_scene_register_full));
            case 2:
                return new Pair<>(-51, context.getString(R.string.status_scene_not_found));
            default:
                return new Pair<>(-52, context.getString(R.string.status_scene_reserved));
        }
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public short getCurrentScene() {
        return currentScene;
    }

    public void setCurrentScene(short currentScene) {
        this.currentScene = currentScene;
    }

    public byte[] getScenes() {
        return scenes;
    }

    public void setScenes(byte[] scenes) {
        this.scenes = scenes;
    }
}
