/*
 * Holds an enter and exit animation resource pair; the constructor writes each id into two fields,
 * and createDefault supplies the library's ps_anim_enter and ps_anim_exit pair.
 */
package unnamed;

import androidx.annotation.AnimRes;

import com.gallalor.library.tool.R;

public class AnimConfig {
    @AnimRes
    public int enterAnim;
    @AnimRes
    public int exitAnim;
    @AnimRes
    public int enterAnimResId;
    @AnimRes
    public int exitAnimResId;

    public AnimConfig(@AnimRes int enterAnimResId, @AnimRes int exitAnimResId) {
        this.enterAnim = enterAnimResId;
        this.exitAnim = exitAnimResId;
        this.enterAnimResId = enterAnimResId;
        this.exitAnimResId = exitAnimResId;
    }

    public static AnimConfig createDefault() {
        return new AnimConfig(R.anim.ps_anim_enter, R.anim.ps_anim_exit);
    }
}
