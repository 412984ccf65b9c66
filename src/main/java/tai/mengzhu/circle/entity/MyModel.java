package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

/**
 * One saved work: the path of its image file.
 */
public class MyModel extends LitePalSupport {
    private long id;
    private String img;

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
