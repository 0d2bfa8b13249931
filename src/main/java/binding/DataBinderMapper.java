package binding;

/**
 * Base of com.valrera.mvvm.library.DataBinderMapperImpl; that library maps no layouts.
 */
public class DataBinderMapper {
}
