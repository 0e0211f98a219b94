/*
 * Immutable holder of one clue as read from a level file: clue text, answer, direction and start
 * cell. With "h" the answer advances row; otherwise it advances col.
 */
package puzzle;

/**
 * One clue of a level file: row is its x (first grid index), col its y (second grid index).
 */
public final class QuestionEntry {

    public final String question;
    public final String answer;
    public final String direction;
    public final int row;
    public final int col;

    public QuestionEntry(String question, String answer, String direction, int row, int col) {
        this.question = question;
        this.answer = answer;
        this.direction = direction;
        this.row = row;
        this.col = col;
    }
}
