/*
 * Holds the status, current scene and optional target scene of a scene reply, and maps the numeric
 * status to a result code with a localized message.
 */
package calvilio.configuration.bean;

import android.content.Context;
import android.util.Pair;

import com.alibaba.ailabs.iot.mesh.R;

public class SceneStatus {
    private int status;
    private short currentScene;
    /**
     * Boxed Short, so it may be null and callers must check before unboxing.
     */
    private Short targetScene;

    public SceneStatus(int status,
                       short currentScene,
                       Short targetScene) {
        this.status = status;
        this.currentScene = currentScene;
        this.targetScene = targetScene;
    }

    /**
     * Same mapping as the register status: 0 gives (0, true), 1 and 2 give -50 and -51, and every
     * other value gives -52, each with its string resource as the second element.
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

    /**
     * Static, so a status code can be turned into text without an instance; status 0 returns the
     * model subscription success string, while the other cases reuse the scene messages.
     */
    public static String parseStatusMessage(Context context, int status) {
        switch (status) {
            case 0:
                return context.getString(R.string.model_subscription_success);
            case 1:
                return context.getString(R.string.status_scene_register_full);
            case 2:
                return context.getString(R.string.status_scene_not_found);
            default:
                return context.getString(R.string.status_scene_reserved);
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

    public Short getTargetScene() {
        return targetScene;
    }

    public void setTargetScene(Short targetScene) {
        this.targetScene = targetScene;
    }
}
