-- Schema del database Obmerix (SQL Server)

CREATE TABLE Utenti (
	IdUtente int IDENTITY(1,1) PRIMARY KEY,
	Utente nvarchar(100),
	IdCorso int,
	DescrizioneCorso nvarchar(255),
	Valutato bit
);

CREATE TABLE ListaAzioni (
	IdAzioneLista int IDENTITY(1,1) PRIMARY KEY,
	NomeAzione nvarchar(255)
);

CREATE TABLE Scene (
	IdScena int IDENTITY(1,1) PRIMARY KEY,
	Scena nvarchar(255),
	Tentativo int,
	Esito nvarchar(50),
	DataInizioScena datetime,
	IdUtente int REFERENCES Utenti(IdUtente)
);

CREATE TABLE Azioni (
	IdAzione int IDENTITY(1,1) PRIMARY KEY,
	IdAzioneLista int REFERENCES ListaAzioni(IdAzioneLista),
	Time float,
	IdScena int REFERENCES Scene(IdScena)
);

CREATE TABLE Esami (
	IdEsame int IDENTITY(1,1) PRIMARY KEY,
	IdUtente int REFERENCES Utenti(IdUtente),
	DataInizio datetime,
	DataFine datetime,
	PercentualeMinima int,
	Esito float,
	EsameCorretto bit,
	Tentativo int
);
