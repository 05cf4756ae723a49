package androidx.databinding;

/** The app's root mapper, which DataBindingUtil loads by this name: it joins the app module's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dravovel.mobileirdc.DataBinderMapperImpl());
  }
}
