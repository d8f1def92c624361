/*
 * A tappable ball actor drawn with one of four colour regions from the shared atlas. A tap only
 * flips its state to not alive. The owning factory reads that state on its next update, spawns
 * effects and either ends the game or recycles the ball through reset, which swaps the colour and
 * region in place.
 */
package com.calrorix.game.redball.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.calrorix.game.redball.assets.Assets;

public class Ball extends Actor{
    /**
     * Self-reference that the anonymous click listener uses to reach this ball's fields.
     */
    private Ball instance;
    public enum BallColor {
        Red , Blue , Green , Yellow
    }
    /**
     * Shared by every ball and read by the factory for horizontal centring and vertical spacing.
     */
    public static float size = 100;
    private TextureRegion textureRegion;
    private Assets.AssetTextureRegion assetTextureRegion;
    private BallColor ballColor;
    private boolean isLife = true;
    private boolean isStartEffect = false;
    private BallFractory ballFractory;

    public Ball(final BallColor ballColor, BallFractory ballFractory) {
        this.ballColor = ballColor;
        this.ballFractory = ballFractory;
        // Assets.instance.init must have run before any ball is built, or the region holder is
        // null.
        assetTextureRegion = Assets.instance.textureRegion;
        init();
    }

    private void init() {
        this.instance = this;
        switch (ballColor) {
            case Red:
                textureRegion = assetTextureRegion.ActorRed;
                break;
            case Blue:
                textureRegion = assetTextureRegion.ActorBlue;
                break;
            case Green:
                textureRegion = assetTextureRegion.ActorGreen;
                break;
            case Yellow:
                textureRegion = assetTextureRegion.ActorYellow;
                break;
        }
        setSize(size, size);

        // init also runs on each reset, which clears the previous listener first.
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The listener only sets flags and has no other effect; game over or recycling
                // happens in the factory's update.
                instance.isLife = false;
                instance.isStartEffect = true;
            }
        });
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The region is stretched to the actor bounds (size by size). parentAlpha and the actor
        // colour are not applied.
        batch.draw(textureRegion, getX(), getY(), getWidth(), getHeight());
    }

    public BallColor getBallColor() {
        return ballColor;
    }

    public boolean isLife() {
        return isLife;
    }

    public void setLife(boolean isLife) {
        this.isLife = isLife;
    }

    /**
     * Recycles this actor rather than creating a new one. The ball stays on the stage and only
     * changes colour, state and listener.
     */
    public void reset(BallColor ballColor) {
        isLife = true;
        isStartEffect = false;
        this.ballColor = ballColor;
        clearListeners();
        init();
    }
}
