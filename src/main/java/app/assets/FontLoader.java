package app.assets;

import app.game2.Colors;

public class FontLoader {

    public d.b.b.p.d_2 assetManager;

    public FontLoader(d.b.b.p.d_2 assetManager) {
        this.assetManager = assetManager;

        d.b.b.t.r.e0.a_2.g = 4096;
        Class cls = d.b.b.t.r.e0.a_2.class;
        d.b.b.p.e.p.a_2 internalFileHandleResolver = new d.b.b.p.e.p.a_2();
        // Both loaders are registered before any font is requested below; the .ttf suffix ties the
        // keys below to the second one.
        assetManager.F(cls, new d.b.b.t.r.e0.b_2(internalFileHandleResolver));
        assetManager.G(d.b.b.t.r.b_2.class, ".ttf", new d.b.b.t.r.e0.c_2(internalFileHandleResolver));

        d.b.b.t.r.e0.c_2.a_2 xsmallParams = new d.b.b.t.r.e0.c_2.a_2();
        // The key passed to A is a name ending in .ttf, while b picks the file, so several keys
        // share one font file.
        xsmallParams.b = "fonts/Louis George Cafe.ttf";
        xsmallParams.c.a = 30;
        assetManager.A("xsmall.ttf", d.b.b.t.r.b_2.class, xsmallParams);

        d.b.b.t.r.e0.c_2.a_2 smallParams = new d.b.b.t.r.e0.c_2.a_2();
        smallParams.b = "fonts/Louis George Cafe.ttf";
        smallParams.c.a = 36;
        assetManager.A("small.ttf", d.b.b.t.r.b_2.class, smallParams);

        d.b.b.t.r.e0.c_2.a_2 xsmallHeaderParams = new d.b.b.t.r.e0.c_2.a_2();
        xsmallHeaderParams.b = "fonts/Anja Eliane accent002.ttf";
        d.b.b.t.r.e0.a_2.b_2 sparam = xsmallHeaderParams.c;
        sparam.a = 20;
        sparam.h = Colors.charcoal;
        sparam.g = 2;
        assetManager.A("xsmall_header.ttf", d.b.b.t.r.b_2.class, xsmallHeaderParams);

        d.b.b.t.r.e0.c_2.a_2 smallHeaderParams = new d.b.b.t.r.e0.c_2.a_2();
        smallHeaderParams.b = "fonts/Anja Eliane accent002.ttf";
        d.b.b.t.r.e0.a_2.b_2 sparams = smallHeaderParams.c;
        sparams.a = 30;
        sparams.h = Colors.charcoal;
        sparams.g = 3;
        assetManager.A("small_header.ttf", d.b.b.t.r.b_2.class, smallHeaderParams);

        d.b.b.t.r.e0.c_2.a_2 mediumHeaderParams = new d.b.b.t.r.e0.c_2.a_2();
        mediumHeaderParams.b = "fonts/Anja Eliane accent002.ttf";
        d.b.b.t.r.e0.a_2.b_2 mparams = mediumHeaderParams.c;
        mparams.a = 40;
        mparams.h = Colors.charcoal;
        mparams.g = 4;
        assetManager.A("med_header.ttf", d.b.b.t.r.b_2.class, mediumHeaderParams);

        d.b.b.t.r.e0.c_2.a_2 largeHeaderParams = new d.b.b.t.r.e0.c_2.a_2();
        largeHeaderParams.b = "fonts/Anja Eliane accent002.ttf";
        d.b.b.t.r.e0.a_2.b_2 lparams = largeHeaderParams.c;
        // Unlike the other headers, large_header sets only a, leaving h and g at their defaults.
        lparams.a = 80;
        assetManager.A("large_header.ttf", d.b.b.t.r.b_2.class, largeHeaderParams);

        d.b.b.t.r.e0.c_2.a_2 largeHBorderHeaderParams = new d.b.b.t.r.e0.c_2.a_2();
        largeHBorderHeaderParams.b = "fonts/Anja Eliane accent002.ttf";
        d.b.b.t.r.e0.a_2.b_2 lhparams = largeHBorderHeaderParams.c;
        lhparams.a = 80;
        lhparams.h = Colors.charcoal;
        lhparams.g = 6;
        // The key is spelled large_h_bordereader.ttf; lookups must use exactly this string.
        assetManager.A("large_h_bordereader.ttf", d.b.b.t.r.b_2.class, largeHBorderHeaderParams);
    }
}
