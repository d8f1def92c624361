/*
 * Eagerly created singleton that owns every game graphic. init must run once before any holder is
 * read. It blocks while the atlas loads, applies linear filtering to the atlas pages, then builds
 * the font, region, sound and music holders from it. dispose releases the manager, which covers
 * the atlas. It also releases the font and the three background textures that were created outside
 * the manager.
 */
package com.calrorix.game.redball.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

import java.util.Random;

public class Assets implements Disposable {

    public static final Assets instance = new Assets();

    public static String TextureRegion_Altas = "img/Redball.atlas";

    public AssetManager assetManager;

    public AssetFonts assetFonts;
    public AssetTextureRegion textureRegion;
    public AssetSounds assetSounds;
    public AssetMusic assetMusic;

    public void init(AssetManager assetManager) {
        this.assetManager = assetManager;
        assetManager.load(TextureRegion_Altas, TextureAtlas.class);
        // Blocks until the queued atlas is loaded, so the get on the next line returns it instead
        // of failing.
        assetManager.finishLoading();
        TextureAtlas textureAtlas = assetManager.get(TextureRegion_Altas);
        // Linear filtering keeps atlas regions smooth when the viewport scales them.
        for (Texture t : textureAtlas.getTextures()) {
            t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        assetFonts = new AssetFonts();
        textureRegion = new AssetTextureRegion(textureAtlas);
        assetSounds = new AssetSounds(assetManager);
        assetMusic = new AssetMusic(assetManager);
    }

    @Override
    public void dispose() {
        // Releases the atlas and its page textures, so every region taken from the atlas is
        // unusable afterwards.
        assetManager.dispose();
        // The font was built directly from a file, not through the manager, so it is released
        // separately.
        assetFonts.time.dispose();
        textureRegion.BgMenu.getTexture().dispose();
        textureRegion.BgGameUp.getTexture().dispose();
        textureRegion.BgGameDown.getTexture().dispose();
    }


    /**
     * Declared as an inner class, so each instance is tied to an Assets object; init creates this
     * one.
     */
    public class AssetTextureRegion {

        private Random random = new Random();

        public TextureAtlas textureAtlas;
        public TextureRegion BgMenu;
        public TextureRegion BgGameUp;
        public TextureRegion BgGameDown;

        public TextureRegion ActorRed;
        public TextureRegion ActorBlue;
        public TextureRegion ActorYellow;
        public TextureRegion ActorGreen;

        public TextureRegion UiChallenge;
        public TextureRegion UiNormal;
        public TextureRegion UiChange;
        public TextureRegion UiRank;
        public TextureRegion UiRate;
        public TextureRegion UiRestart;
        public TextureRegion UiShare;

        public AssetTextureRegion(TextureAtlas textureAtlas) {
            this.textureAtlas = textureAtlas;

            // These three textures are created directly rather than through the AssetManager, so
            // disposing the manager does not release them; Assets.dispose does.
            Texture texture = new Texture(Gdx.files.internal("img/BgMenu.png"));
            // The menu background uses nearest filtering, unlike the two game backgrounds, so
            // scaling it keeps hard pixel edges.
            texture.setFilter(Texture.TextureFilter.Nearest, Texture.TextureFilter.Nearest);
            BgMenu = new TextureRegion(texture);

            texture = new Texture(Gdx.files.internal("img/BgGameUp.png"));
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            BgGameUp = new TextureRegion(texture);

            texture = new Texture(Gdx.files.internal("img/BgGameDown.png"));
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            BgGameDown = new TextureRegion(texture);

            // findRegion returns null for a name that is absent from the atlas, and that null
            // would reach Ball.draw.
            ActorRed = textureAtlas.findRegion("ActorRed");
            ActorBlue = textureAtlas.findRegion("ActorBlue");
            ActorYellow = textureAtlas.findRegion("ActorYellow");
            ActorGreen = textureAtlas.findRegion("ActorGreen");

            UiChallenge = textureAtlas.findRegion("UiChallenge");
            UiNormal = textureAtlas.findRegion("UiNormal");
            UiChange = textureAtlas.findRegion("UiChange");
            UiRank = textureAtlas.findRegion("UiRank");
            UiRate = textureAtlas.findRegion("UiRate");
            UiRestart = textureAtlas.findRegion("UiRestart");
            UiShare = textureAtlas.findRegion("UiShare");
        }
    }

    public class AssetFonts {
        /**
         * Loaded when the holder is constructed. With flip false, its glyphs use y-up coordinates,
         * as the stage does.
         */
        public BitmapFont time = new BitmapFont(Gdx.files.internal("fnt/time.fnt") , false);
    }

    public class AssetSounds {
        /**
         * Accepts the manager but loads nothing into this holder.
         */
        public AssetSounds(AssetManager assetManager) {
        }
    }

    public class AssetMusic {
        /**
         * Accepts the manager but loads nothing into this holder.
         */
        public AssetMusic(AssetManager assetManager) {
        }
    }
}
