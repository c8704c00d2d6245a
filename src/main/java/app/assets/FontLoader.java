/*
 * Registers FreeType loaders on the shared AssetManager and queues seven bitmap fonts generated
 * from two TrueType files: two plain body sizes and five header sizes. The load calls only queue
 * work; the fonts exist once the manager has finished updating, and are then fetched by their .ttf
 * key. The loaders must be set before the load calls, because the .ttf suffix is what routes these
 * BitmapFont requests to FreetypeFontLoader.
 */
package app.assets;

import app.game2.Colors;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGeneratorLoader;
import com.badlogic.gdx.graphics.g2d.freetype.FreetypeFontLoader;

public class FontLoader {

    public AssetManager assetManager;

    public FontLoader(AssetManager assetManager) {
        this.assetManager = assetManager;

        // This is a static setting, so it applies to every FreeTypeFontGenerator in the process,
        // not only the fonts queued here.
        FreeTypeFontGenerator.setMaxTextureSize(4096);
        InternalFileHandleResolver internalFileHandleResolver = new InternalFileHandleResolver();
        // FreetypeFontLoader first loads a FreeTypeFontGenerator for the font file as a
        // dependency, so this loader is needed too; both resolve paths as internal files.
        assetManager.setLoader(FreeTypeFontGenerator.class, new FreeTypeFontGeneratorLoader(internalFileHandleResolver));
        // Registered only for the .ttf suffix, so BitmapFont loads with other suffixes keep the
        // default loader.
        assetManager.setLoader(BitmapFont.class, ".ttf", new FreetypeFontLoader(internalFileHandleResolver));

        FreetypeFontLoader.FreeTypeFontLoaderParameter xsmallParams = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        // The key passed to load is a name ending in .ttf, while fontFileName picks the file, so several keys
        // share one font file.
        xsmallParams.fontFileName = "fonts/Louis George Cafe.ttf";
        // Body fonts have no border; they differ only in size, 30 versus 36.
        xsmallParams.fontParameters.size = 30;
        assetManager.load("xsmall.ttf", BitmapFont.class, xsmallParams);

        FreetypeFontLoader.FreeTypeFontLoaderParameter smallParams = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        smallParams.fontFileName = "fonts/Louis George Cafe.ttf";
        smallParams.fontParameters.size = 36;
        assetManager.load("small.ttf", BitmapFont.class, smallParams);

        FreetypeFontLoader.FreeTypeFontLoaderParameter xsmallHeaderParams = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        xsmallHeaderParams.fontFileName = "fonts/Anja Eliane accent002.ttf";
        FreeTypeFontGenerator.FreeTypeFontParameter xsmallHeaderFont = xsmallHeaderParams.fontParameters;
        // Headers share one file and a charcoal border whose width grows with size: 2 at 20, 3 at
        // 30, 4 at 40 and 6 at 80.
        xsmallHeaderFont.size = 20;
        xsmallHeaderFont.borderColor = Colors.charcoal;
        xsmallHeaderFont.borderWidth = 2;
        assetManager.load("xsmall_header.ttf", BitmapFont.class, xsmallHeaderParams);

        FreetypeFontLoader.FreeTypeFontLoaderParameter smallHeaderParams = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        smallHeaderParams.fontFileName = "fonts/Anja Eliane accent002.ttf";
        FreeTypeFontGenerator.FreeTypeFontParameter smallHeaderFont = smallHeaderParams.fontParameters;
        smallHeaderFont.size = 30;
        smallHeaderFont.borderColor = Colors.charcoal;
        smallHeaderFont.borderWidth = 3;
        assetManager.load("small_header.ttf", BitmapFont.class, smallHeaderParams);

        FreetypeFontLoader.FreeTypeFontLoaderParameter mediumHeaderParams = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        mediumHeaderParams.fontFileName = "fonts/Anja Eliane accent002.ttf";
        FreeTypeFontGenerator.FreeTypeFontParameter mediumHeaderFont = mediumHeaderParams.fontParameters;
        mediumHeaderFont.size = 40;
        mediumHeaderFont.borderColor = Colors.charcoal;
        mediumHeaderFont.borderWidth = 4;
        assetManager.load("med_header.ttf", BitmapFont.class, mediumHeaderParams);

        FreetypeFontLoader.FreeTypeFontLoaderParameter largeHeaderParams = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        largeHeaderParams.fontFileName = "fonts/Anja Eliane accent002.ttf";
        FreeTypeFontGenerator.FreeTypeFontParameter largeHeaderFont = largeHeaderParams.fontParameters;
        // Unlike the other headers, large_header sets only size, leaving borderColor and borderWidth at their defaults.
        largeHeaderFont.size = 80;
        assetManager.load("large_header.ttf", BitmapFont.class, largeHeaderParams);

        FreetypeFontLoader.FreeTypeFontLoaderParameter largeHBorderHeaderParams = new FreetypeFontLoader.FreeTypeFontLoaderParameter();
        largeHBorderHeaderParams.fontFileName = "fonts/Anja Eliane accent002.ttf";
        FreeTypeFontGenerator.FreeTypeFontParameter largeBorderHeaderFont = largeHBorderHeaderParams.fontParameters;
        // Same size as large_header but with the border, which gives a bordered and an unbordered
        // variant at 80.
        largeBorderHeaderFont.size = 80;
        largeBorderHeaderFont.borderColor = Colors.charcoal;
        largeBorderHeaderFont.borderWidth = 6;
        assetManager.load("large_h_bordereader.ttf", BitmapFont.class, largeHBorderHeaderParams);
    }
}
