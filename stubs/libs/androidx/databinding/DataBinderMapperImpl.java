// What the data-binding compiler normally generates: the library's entry mapper, loaded by DataBindingUtil, that adds the app's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.veltevik.gelato.android.DataBinderMapperImpl());
  }
}
