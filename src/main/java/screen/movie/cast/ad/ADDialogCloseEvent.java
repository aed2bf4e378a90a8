package screen.movie.cast.ad;

//插屏广告关闭
public class ADDialogCloseEvent {
}
