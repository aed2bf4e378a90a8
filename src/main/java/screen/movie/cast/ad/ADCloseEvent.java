package screen.movie.cast.ad;

//广告视频关闭
public class ADCloseEvent {
}
