/*
 * Holds one static icon value, built by p2.k.Z0 from GithubIcon.INSTANCE.
 */
package icons;

public abstract class IconHolderGithub {
    public static final g3.m_2 icon = p2.k.Z0(GithubIcon.INSTANCE);
}
