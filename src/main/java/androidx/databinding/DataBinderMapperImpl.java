package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads by this name: it joins the mapper of every module
 * that owns a data-binding layout (each brings its own dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.gallalor.common.DataBinderMapperImpl());
    addMapper(new com.gallalor.mvvm.DataBinderMapperImpl());
  }
}
