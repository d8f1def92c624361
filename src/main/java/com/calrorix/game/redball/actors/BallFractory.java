/*
 * Drives one vertical column of balls that fall faster over time. The constructor stacks ten balls
 * above the top of the world. Each update moves them all by a growing speed and reacts to taps. A
 * tapped red ball ends the game, and a tapped ball of another colour bursts into effects and is
 * recycled to the top. A red ball that falls past the bottom is recycled, and a ball of any other
 * colour that falls past the bottom ends the game.
 */
package com.calrorix.game.redball.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.calrorix.game.redball.actors.Ball.BallColor;
import com.calrorix.game.redball.assets.RedballConstants;
import com.calrorix.game.redball.helpers.GameHelperMode;
import com.calrorix.game.redball.screens.GameScreen;

import java.util.ArrayList;
import java.util.Random;

public class BallFractory {
    private ArrayList<Ball> balls = new ArrayList<Ball>();
    private float x;
    /**
     * World units per second. The value is negative, so balls move down, and it grows more
     * negative each update.
     */
    private float speed = -128;
    private int initBallNum = 10;
    private float distance = 35;
    private float acceleration = 5;
    private Stage stage;
    private float xBall = 0;
    private Random random = new Random();
    private GameScreen gameScreen;

    public BallFractory(Stage stage, GameScreen gameScreen) {
        this.gameScreen = gameScreen;
        // Centres the column: 480 / 2 - 100 / 2 = 190.
        x = RedballConstants.WorldWidth / 2 - Ball.size / 2;
        this.stage = stage;
        // Challenge mode raises the starting speed to -192 and the acceleration to 7.5.
        if (gameScreen.getGameHelper() == GameHelperMode.Challenge) {
            speed *= 1.5;
            acceleration *= 1.5;
            xBall = random.nextInt(5);
        }
        for (int i = 0; i < initBallNum; i++) {
            Ball ball = new Ball(randomBallColor(), this);
            balls.add(ball);
            stage.addActor(ball);
            // Ball i starts at 800 + 135 * i, so the stack runs from y 800 to y 2015, above the
            // visible area.
            ball.setPosition(x, RedballConstants.WorldHeight + (distance + Ball.size) * i);
        }
    }

    public void update(ParticleEffect startEffectPro, ParticleEffectPool startEffectPool, Array<ParticleEffectPool.PooledEffect> effects) {
        // Speed changes by acceleration times the frame time. For example, after 10 seconds in
        // normal mode it is about -128 - 50 = -178.
        speed -= Gdx.graphics.getDeltaTime() * acceleration;
        for (Ball ball : balls) {

            ball.setY(ball.getY() + speed * Gdx.graphics.getDeltaTime());
            // A tapped ball gets five pooled effects: at its top-left, top-right, bottom-left and
            // bottom-right corners and at its centre.
            if (!ball.isLife()) {
                PooledEffect effect = startEffectPool.obtain();
                effect.setPosition(ball.getX(), ball.getY() + ball.getHeight());
                effects.add(effect);

                PooledEffect effect2 = startEffectPool.obtain();
                effect2.setPosition(ball.getX() + ball.getWidth(), ball.getY() + ball.getHeight());
                effects.add(effect2);

                PooledEffect effect3 = startEffectPool.obtain();
                effect3.setPosition(ball.getX(), ball.getY());
                effects.add(effect3);

                PooledEffect effect4 = startEffectPool.obtain();
                effect4.setPosition(ball.getX() + ball.getWidth() / 2, ball.getY() + ball.getHeight() / 2);
                effects.add(effect4);

                PooledEffect effect5 = startEffectPool.obtain();
                effect5.setPosition(ball.getX() + ball.getWidth(), ball.getY());
                effects.add(effect5);

                if (ball.getBallColor() == Ball.BallColor.Red) {
                    tapRedBallGameOver();
                } else {
                    resetBall(ball);
                }
            } else {
                // The ball's bottom edge has passed below the world's bottom edge.
                if (ball.getY() < 0) {
                    if (ball.getBallColor() == Ball.BallColor.Red) {
                        resetBall(ball);
                    } else {
                        tapRedBallGameOver();
                    }
                }
            }
        }
    }

    private void resetBall(Ball ball) {
        // Places the ball one slot (135 units) above the current highest ball, keeping the column
        // spacing.
        ball.setPosition(x, getNewY() + distance + Ball.size);
        ball.reset(randomBallColor());
        ball.setLife(true);
    }

    public void tapRedBallGameOver() {
        gameScreen.gameOver();
    }

    /**
     * Returns the largest ball y, floored at 0 when every ball is below the origin.
     */
    private float getNewY() {
        float maxY = 0;
        for (Ball ball : balls) {
            if (ball.getY() > maxY) {
                maxY = ball.getY();
            }
        }
        return maxY;
    }

    private BallColor randomBallColor() {
        BallColor ballColor;
        // nextInt(4) yields 0 to 3 with equal chance, so each colour has a quarter chance and the
        // default branch is never reached.
        switch (random.nextInt(4)) {
            case 0:
                ballColor = BallColor.Red;
                break;
            case 1:
                ballColor = BallColor.Blue;
                break;
            case 2:
                ballColor = BallColor.Green;
                break;
            case 3:
                ballColor = BallColor.Yellow;
                break;
            default:
                ballColor = BallColor.Red;
                break;
        }
        return ballColor;
    }

}
