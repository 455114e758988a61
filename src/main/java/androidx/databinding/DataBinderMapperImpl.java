package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads by this name: it joins the mapper of every module
 * that owns a data-binding layout (each brings its own dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.gallalor.common.DataBinderMapperImpl());
    addMapper(new com.gallalor.feed.DataBinderMapperImpl());
    addMapper(new com.gallalor.joke.DataBinderMapperImpl());
    addMapper(new com.gallalor.library.tool.DataBinderMapperImpl());
    addMapper(new com.gallalor.mvvm.DataBinderMapperImpl());
    // These modules' bindings name screen, view-model and web-view classes of their own, so they
    // are added by name (loaded when a layout is not found among the mappers above): a module
    // whose classes are not all in the build yet then leaves the others working.
    addMapper("com.common.setting.tool.DataBinderMapperImpl");
    addMapper("com.gallalor.splash.DataBinderMapperImpl");
    addMapper("com.gallalor.tool.DataBinderMapperImpl");
    addMapper("com.gallalor.verify.DataBinderMapperImpl");
  }
}
