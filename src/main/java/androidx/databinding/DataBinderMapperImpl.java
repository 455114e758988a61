package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads by this name: it joins the mapper of every module
 * that owns a data-binding layout (each brings its own dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Each module's mapper also brings in its dependencies' mappers, so only modules that own
   * data-binding layouts are listed. A module left out cannot bind its layouts.
   */
  DataBinderMapperImpl() {
    addMapper(new com.gallalor.common.DataBinderMapperImpl());
    addMapper(new com.gallalor.feed.DataBinderMapperImpl());
    addMapper(new com.gallalor.joke.DataBinderMapperImpl());
    addMapper(new com.gallalor.library.tool.DataBinderMapperImpl());
    addMapper(new com.gallalor.mvvm.DataBinderMapperImpl());
    addMapper(new com.common.setting.tool.DataBinderMapperImpl());
    addMapper(new com.gallalor.splash.DataBinderMapperImpl());
    addMapper(new com.gallalor.tool.DataBinderMapperImpl());
    addMapper(new com.gallalor.verify.DataBinderMapperImpl());
  }
}
