package module;

public abstract class AppImageModule extends com.bumptech.glide.module.AppGlideModule {
}
