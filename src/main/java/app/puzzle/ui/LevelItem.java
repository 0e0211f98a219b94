/*
 * Holds the data for one row of the level list. The locked constructor fixes subtitle to "Level
 * Locked" and leaves levelNumber, score and hasBonus null; the open constructor fixes it to "Level
 * Open" and fills every field. type decides how LevelAdapter draws the row and whether
 * LevelListClickHandler opens the level.
 */
package app.puzzle.ui;

public final class LevelItem {

	public final String title;
	public final String subtitle;
	public Integer levelNumber;
	public Integer score;
	public final Integer type;
	public final Integer backgroundRes;
	public final Integer bonusBackgroundRes;
	public final Integer scoreBackgroundRes;

	public Integer hasBonus;

	//Constructor Level Locked
	public LevelItem(String title, Integer type, Integer backgroundRes, Integer bonusBackgroundRes, Integer scoreBackgroundRes) {
		this.title = title;
		this.subtitle = "Level Locked";
		this.type = type;
		this.backgroundRes = backgroundRes;
		this.bonusBackgroundRes = bonusBackgroundRes;
		this.scoreBackgroundRes = scoreBackgroundRes;
	}

	//Constructor Level Open
	public LevelItem(String title, Integer levelNumber, Integer score, Integer type, Integer backgroundRes, Integer hasBonus, Integer bonusBackgroundRes, Integer scoreBackgroundRes) {
		this.title = title;
		this.subtitle = "Level Open";
		this.levelNumber = levelNumber;
		this.score = score;
		this.type = type;
		this.backgroundRes = backgroundRes;
		this.hasBonus = hasBonus;
		this.bonusBackgroundRes = bonusBackgroundRes;
		this.scoreBackgroundRes = scoreBackgroundRes;
	}

}
