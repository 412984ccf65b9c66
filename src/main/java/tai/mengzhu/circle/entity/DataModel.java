/*
 * Holds a LitePal-backed record with a title and an image string, plus five static factories that
 * each return a hard-coded list of remote image addresses. Every factory allocates a new ArrayList
 * on each call and fills it in source order, so the returned lists are independent of one another
 * and their indices stay stable across calls. None of the factories reads or writes the record's
 * fields or touches the database; they only return strings.
 */
package tai.mengzhu.circle.entity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * Extending LitePalSupport gives instances LitePal's persistence operations, and its public
 * non-static fields are what LitePal maps to stored columns.
 */
public class DataModel extends LitePalSupport {
    /**
     * The only constructor never sets this, so it stays null until a caller assigns it directly.
     */
    public String title;
    /**
     * Holds a single image address, for example one element taken from the static lists below.
     */
    public String image;

    /**
     * Takes only the image string and leaves title null.
     */
    public DataModel(String image) {
        this.image = image;
    }

    /**
     * Returns the largest list, 28 addresses, with index 0 being the first literal below and index
     * 27 the last. Each call builds a new list, so removing or shuffling entries in the result
     * leaves later calls unaffected.
     */
    public static List<String> getPics(){
        // An ArrayList keeps insertion order and allows duplicates, so the order of the add calls
        // below is exactly the order callers see.
        List<String > list=new ArrayList<>();
        list.add("https://img2.baidu.com/it/u=1622597608,1377744426&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1422");
        list.add("https://img0.baidu.com/it/u=48315797,3142617670&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1084");
        list.add("https://img1.baidu.com/it/u=1690916560,587735936&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1084");
        list.add("https://img2.baidu.com/it/u=2434092340,3759580242&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=899");
        list.add("https://img2.baidu.com/it/u=843052627,3379905596&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1082");
        list.add("https://img2.baidu.com/it/u=855431897,2710457699&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1731");
        list.add("https://img1.baidu.com/it/u=2801059102,1481704480&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        list.add("https://img0.baidu.com/it/u=2242170673,4170775106&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1084");
        list.add("https://img1.baidu.com/it/u=462766443,1111845818&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1111");
        list.add("https://img2.baidu.com/it/u=3274380594,2076456613&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1083");
        list.add("https://img0.baidu.com/it/u=1910241103,2699754696&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=935");
        list.add("https://img0.baidu.com/it/u=2586405839,3126933512&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        list.add("https://img1.baidu.com/it/u=3447532662,2925637698&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1083");
        list.add("https://img2.baidu.com/it/u=633230526,2956155418&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1028");
        list.add("https://img1.baidu.com/it/u=1321559801,1208737478&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1112");
        list.add("https://img1.baidu.com/it/u=4071532263,2987488788&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1085");
        list.add("https://img0.baidu.com/it/u=1227571462,2378403027&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1082");
        list.add("https://img2.baidu.com/it/u=1649789191,974928099&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1083");
        list.add("https://img1.baidu.com/it/u=872969168,4218900887&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        list.add("https://img1.baidu.com/it/u=1932840457,347288551&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1523");
        list.add("https://img0.baidu.com/it/u=3793869244,2234809238&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=892");
        list.add("https://img2.baidu.com/it/u=3202980301,2914426519&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1082");
        list.add("https://img2.baidu.com/it/u=408901142,2981429408&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1083");
        list.add("https://img2.baidu.com/it/u=1016525610,1062178257&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1778");
        list.add("https://img2.baidu.com/it/u=395629607,3543507352&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        list.add("https://img1.baidu.com/it/u=4150220447,655794766&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1428");
        list.add("https://img1.baidu.com/it/u=2260425560,3289892305&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1062");
        list.add("https://img2.baidu.com/it/u=3174184441,1448954158&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        // The additions have no conditions, so every call returns all 28 entries, never an empty
        // or partial list.
        return list;
    }
    /**
     * Returns 12 addresses in a fixed order. Like the other factories, it takes no parameters and
     * has no branching, so every call yields an equal list.
     */
    public static List<String> getSC1(){
        List<String > list=new ArrayList<>();
        list.add("https://img0.baidu.com/it/u=2811129197,3288276251&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1085");
        list.add("https://img0.baidu.com/it/u=2089544406,139740403&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=856");
        list.add("https://img0.baidu.com/it/u=397386622,147523763&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1083");
        list.add("https://img2.baidu.com/it/u=2142378211,3834460998&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1084");
        list.add("https://img0.baidu.com/it/u=2751498051,3239655443&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=1422");
        list.add("https://img2.baidu.com/it/u=332341185,2450518086&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1084");
        list.add("https://img0.baidu.com/it/u=1378135208,689036720&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1000");
        list.add("https://img1.baidu.com/it/u=3207169290,223627668&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=877");
        list.add("https://img0.baidu.com/it/u=2859364875,3043212768&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1200");
        list.add("https://img2.baidu.com/it/u=1619716795,3317294390&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1422");
        list.add("https://img2.baidu.com/it/u=2979818121,1711887677&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=777");
        list.add("https://img0.baidu.com/it/u=591720380,976271434&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1111");
        // Only the local list is returned and no reference is kept in a static field, so nothing
        // is shared between calls.
        return list;
    }
    /**
     * Returns 18 addresses, the second-largest list; valid indices run from 0 to 17.
     */
    public static List<String> getSC2(){
        List<String > list=new ArrayList<>();
        list.add("https://img2.baidu.com/it/u=752416233,494692525&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=768");
        list.add("https://img2.baidu.com/it/u=721783041,3427376906&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        list.add("https://img1.baidu.com/it/u=2780577716,2748394348&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=706");
        // This address has a shorter query than its neighbours, without the app and f parameters,
        // and is stored unchanged like the rest.
        list.add("https://img2.baidu.com/it/u=1686678125,3038954901&fm=253&fmt=auto?w=640&h=1006");
        list.add("https://img1.baidu.com/it/u=3959475510,4199505805&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=707");
        list.add("https://img2.baidu.com/it/u=3444226527,543398054&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=800");
        list.add("https://img1.baidu.com/it/u=3066749706,2833564396&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1056");
        list.add("https://img0.baidu.com/it/u=118490096,3282683010&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1100");
        list.add("https://img2.baidu.com/it/u=1076186126,2766304983&fm=253&fmt=auto&app=138&f=JPEG?w=304&h=540");
        list.add("https://img0.baidu.com/it/u=1838805243,1157770014&fm=253&fmt=auto&app=138&f=JPEG?w=380&h=380");
        list.add("https://img0.baidu.com/it/u=1082639871,16512062&fm=253&fmt=auto&app=138&f=JPEG?w=380&h=380");
        list.add("https://img2.baidu.com/it/u=1380038892,1598212389&fm=253&fmt=auto&app=138&f=JPEG?w=380&h=824");
        list.add("https://img2.baidu.com/it/u=3067604355,2035015199&fm=253&fmt=auto&app=138&f=JPEG?w=380&h=780");
        list.add("https://img0.baidu.com/it/u=2738321937,2299026916&fm=253&fmt=auto&app=138&f=JPEG?w=380&h=823");
        list.add("https://img2.baidu.com/it/u=1120876128,4008386377&fm=253&fmt=auto&app=138&f=JPEG?w=380&h=823");
        list.add("https://img2.baidu.com/it/u=82013221,1909977018&fm=253&fmt=auto&app=138&f=JPEG?w=380&h=675");
        list.add("https://img0.baidu.com/it/u=2551255963,1088321774&fm=253&fmt=auto&app=138&f=JPEG?w=380&h=514");
        list.add("https://img1.baidu.com/it/u=4089014627,1140136065&fm=253&fmt=auto&app=138&f=JPEG?w=380&h=380");
        // The 18 additions above run in sequence, so the last literal is always at index 17.
        return list;
    }
    /**
     * Returns 12 addresses. Its first entry, like one in getSC2, omits the app and f query
     * parameters.
     */
    public static List<String> getSC3(){
        List<String > list=new ArrayList<>();
        list.add("https://img0.baidu.com/it/u=2562419271,2799873116&fm=253&fmt=auto?w=591&h=1280");
        list.add("https://img0.baidu.com/it/u=3577782917,4240213606&fm=253&fmt=auto&app=138&f=JPEG?w=380&h=506");
        list.add("https://img0.baidu.com/it/u=976077690,2796906739&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        list.add("https://img2.baidu.com/it/u=750504320,4130851066&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1084");
        list.add("https://img2.baidu.com/it/u=1070567421,836280078&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        list.add("https://img2.baidu.com/it/u=3584181454,3645288397&fm=253&fmt=auto&app=138&f=JPEG?w=380&h=824");
        list.add("https://img2.baidu.com/it/u=2576410521,2719855687&fm=253&fmt=auto&app=120&f=JPEG?w=591&h=1280");
        list.add("https://img0.baidu.com/it/u=1118276907,905743631&fm=253&fmt=auto&app=120&f=JPEG?w=591&h=1280");
        list.add("https://img0.baidu.com/it/u=1264510219,168378240&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1000");
        list.add("https://img0.baidu.com/it/u=1794273448,1346993184&fm=253&fmt=auto&app=138&f=JPEG?w=406&h=880");
        list.add("https://img2.baidu.com/it/u=631842115,1680155303&fm=253&fmt=auto&app=138&f=JPEG?w=426&h=758");
        list.add("https://img2.baidu.com/it/u=1091570760,4218882960&fm=253&fmt=auto&app=138&f=JPEG?w=547&h=972");
        // Returns the list with the final literal at index 11.
        return list;
    }
    /**
     * Returns 12 addresses, the same count as getSC1 and getSC3, so indices 0 to 11 are valid in
     * all three lists.
     */
    public static List<String> getSC4(){
        List<String > list=new ArrayList<>();
        // Several entries here repeat the same w and h values, for example w=380&h=380, but the
        // full addresses all differ, so the list holds no duplicate strings.
        list.add("https://img1.baidu.com/it/u=2450506716,206020093&fm=253&fmt=auto&app=138&f=JPEG?w=380&h=380");
        list.add("https://img2.baidu.com/it/u=1282638233,2154985649&fm=253&fmt=auto&app=138&f=JPEG?w=380&h=380");
        list.add("https://img1.baidu.com/it/u=722573439,2047126955&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=706");
        list.add("https://img1.baidu.com/it/u=3182659751,3527380936&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=896");
        list.add("https://img0.baidu.com/it/u=1581273587,604221574&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=896");
        list.add("https://img2.baidu.com/it/u=3795027049,1006020380&fm=253&fmt=auto&app=138&f=JPEG?w=304&h=659");
        list.add("https://img2.baidu.com/it/u=1291925091,2951397532&fm=253&fmt=auto&app=138&f=JPEG?w=380&h=380");
        list.add("https://img2.baidu.com/it/u=3343477637,1919874823&fm=253&fmt=auto&app=138&f=JPEG?w=379&h=369");
        list.add("https://img0.baidu.com/it/u=563060121,283090064&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=971");
        list.add("https://img0.baidu.com/it/u=153582867,21413459&fm=253&fmt=auto&app=138&f=JPEG?w=380&h=380");
        list.add("https://img2.baidu.com/it/u=4077340857,1124934621&fm=253&fmt=auto&app=138&f=JPEG?w=380&h=375");
        // This is the last entry, at index 11; anything appended after it becomes index 12 and
        // changes the size callers see.
        list.add("https://img0.baidu.com/it/u=1084389560,2511290889&fm=253&fmt=auto&app=138&f=JPEG?w=380&h=380");
        // As in the other factories, the list returned is a fresh, mutable ArrayList owned by the
        // caller.
        return list;
    }
}
